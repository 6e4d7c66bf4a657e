/*
 * Declares version checks with and without an UpdateCheckListener, plus cancelCheck. Only the
 * listener form declares NetworkNotAvaliableException.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.welnelin.logic.impl.UpdateLogicImpl;

public interface IUpdateLogic {
	public void cancelCheck();
	public void checkVersion();
	public void checkVersion(UpdateLogicImpl.UpdateCheckListener listener) throws NetworkNotAvaliableException;
}

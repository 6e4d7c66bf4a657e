/*
 * Declares plugin refresh, both on demand with a boolean result and daily, plus installed and
 * not-installed lists.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.model.Plugin;

import java.util.List;

public interface IPluginLogic {

	public boolean refreshPlugin();

	public List<Plugin> getInstalledList();

	public List<Plugin> getNotInstalledList();

	public void refreshPluginEveryDay();

}

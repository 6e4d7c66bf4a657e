/*
 * Checked exception thrown by sendSyncTelephoneFareSms when the helper package is not installed.
 */
package com.pelvavan.tools.welnelin.logic.exception;

public class TelephoneFarePlusNotFoundException extends Exception {

	private static final long serialVersionUID = -5326701619146007127L;

}

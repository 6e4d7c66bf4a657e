package com.pelvavan.tools.welnelin.exception;

/**
 * Raised when the default account (state 1) is disabled; it can only be enabled.
 */
public class AccountDisableException extends Exception {

	private static final long serialVersionUID = 7412927314468710893L;

}

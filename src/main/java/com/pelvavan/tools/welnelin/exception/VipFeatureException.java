package com.pelvavan.tools.welnelin.exception;

/**
 * Raised when a logged-in user without a VIP membership asks for a VIP feature.
 */
public class VipFeatureException extends Exception {

	private static final long serialVersionUID = -5723054850573760833L;

}

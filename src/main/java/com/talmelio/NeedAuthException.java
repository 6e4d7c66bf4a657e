/*
 * Raised when an operation needs authorization. apiAction holds an ApiAction code, or -1 when none
 * is given.
 */
package com.talmelio;

public class NeedAuthException extends Exception {
	private static final long serialVersionUID = 1437282809792331778L;

	public final int apiAction;

	public NeedAuthException(int apiAction) {
		super();
		this.apiAction = apiAction;
	}

	public NeedAuthException() {
		super();
		this.apiAction = -1;
	}
}

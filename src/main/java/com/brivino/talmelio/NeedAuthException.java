/*
 * Checked exception carrying an API action code; the no-argument constructor sets the code to -1.
 */
package com.brivino.talmelio;

public class NeedAuthException extends Exception {
	private static final long serialVersionUID = 1437282809792331778L;
	public final int apiAction;

	public NeedAuthException(int apiAction) {
		this.apiAction = apiAction;
	}

	public NeedAuthException() {
		apiAction = -1;
	}

}

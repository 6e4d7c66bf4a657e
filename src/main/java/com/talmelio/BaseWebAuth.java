/*
 * Holds a private session and authorization dialog reference.
 */
package com.talmelio;

public class BaseWebAuth {
	private WebAppSession mSession;
	
	private AuthDialog mAuthDialog;
}

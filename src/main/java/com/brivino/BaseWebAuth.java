/*
 * Holds an auth dialog and a web app session as private fields only.
 */
package com.brivino;

import com.brivino.talmelio.AuthDialog;

public class BaseWebAuth {

	private AuthDialog mAuthDialog;
	private WebAppSession mSession;
}

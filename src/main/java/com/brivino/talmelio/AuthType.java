/*
 * Two ways of authenticating, as web or as client.
 */
package com.brivino.talmelio;

public enum AuthType {
	WEB, CLIENT;
}

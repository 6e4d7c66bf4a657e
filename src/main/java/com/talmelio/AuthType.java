/*
 * Enumerates two authorization kinds, WEB and CLIENT.
 */
package com.talmelio;

public enum AuthType {
	WEB, CLIENT
}

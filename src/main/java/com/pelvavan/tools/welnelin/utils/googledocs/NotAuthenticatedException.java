/*
 * Thrown by DocsClient when GoogleAuth has no token for a request.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

public class NotAuthenticatedException extends Exception {
	private static final long serialVersionUID = 7578568091550177349L;
}

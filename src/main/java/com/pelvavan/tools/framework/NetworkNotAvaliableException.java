package com.pelvavan.tools.framework;

/**
 * Raised before a request is made when no network connection is available.
 */
public class NetworkNotAvaliableException extends Exception {

	private static final long serialVersionUID = -2125527853276361668L;

}

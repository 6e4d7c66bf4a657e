package com.talmelio.evernote;

import com.evernote.thrift.TException;

/**
 * Constructors are package-private, so only this package creates it.
 */
public class FileDataException extends TException {
	private static final long serialVersionUID = -4993691868496099665L;

	/**
	 * Constructor with message
	 */
	FileDataException(String msg) {
		super(msg);
	}

	/**
	 * Constructor with inner exception
	 */
	FileDataException(Exception ex) {
		super(ex);
	}
}

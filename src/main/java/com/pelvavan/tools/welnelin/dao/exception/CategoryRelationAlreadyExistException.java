package com.pelvavan.tools.welnelin.dao.exception;

/**
 * Raised when a parent and child category pair is already stored as a relation.
 */
public class CategoryRelationAlreadyExistException extends Exception {

	private static final long serialVersionUID = -7772573650771080700L;

}

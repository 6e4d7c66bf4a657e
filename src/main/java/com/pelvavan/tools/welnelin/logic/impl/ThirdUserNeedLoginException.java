/*
 * Checked exception that carries no state beyond its fixed serialization id.
 */
package com.pelvavan.tools.welnelin.logic.impl;

/**
 * 请用户重新登录的异常
 */
public class ThirdUserNeedLoginException extends Exception {

    private static final long serialVersionUID = 3162889368343175852L;

}

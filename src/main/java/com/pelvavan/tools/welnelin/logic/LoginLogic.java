/*
 * Reports whether a user is logged in and gives the user's token.
 */
package com.pelvavan.tools.welnelin.logic;

public interface LoginLogic {
    boolean isLoggedIn();

    String getUserToken();
}

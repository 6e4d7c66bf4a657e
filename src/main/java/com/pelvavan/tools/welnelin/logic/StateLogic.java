/*
 * Reports whether a state is active and resets it.
 */
package com.pelvavan.tools.welnelin.logic;

public interface StateLogic {

    boolean isActive();

    void resetState();
}

/*
 * Generic result callback: onSuccess gets a T, and onFailure gets an int code and a message.
 */
package com.pelvavan.tools.welnelin.logic;

public interface LogicCallback<T> {
    void onSuccess(T result);
    void onFailure(int errorCode, String message);
}

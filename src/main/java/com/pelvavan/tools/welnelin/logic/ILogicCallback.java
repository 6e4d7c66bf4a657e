/*
 * Result hook for the server calls: onSuccess receives the typed result and onFailure receives the
 * exception.
 */
package com.pelvavan.tools.welnelin.logic;

public interface ILogicCallback<T> {
    public void onFailure(Exception error);
    public void onSuccess(T t);
}

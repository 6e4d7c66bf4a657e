/*
 * Receives a call's parsed entity on success, or error number and message.
 */
package com.welnelin.api;

public interface ApiDataResult<T> {

    void onSuccessResult(T entity);

    void onFailureResult(int errorNo, String strMsg);
}

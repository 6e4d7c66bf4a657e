/*
 * Callback contract: one failure path with code and text, one success path.
 */
package com.welnelin.api.utils;

public interface ApiCallback<T> {
    void onFailure(int resultCode, String resultText);

    void onSuccess(T data);
}

/*
 * Runs on the Looper thread of the request's handler and turns the worker's messages into callback
 * calls, reading callback, result and response from the request object. Code 0 calls onComplete
 * only when both callback and result are non-null, so a null parse result produces no callback.
 * Code 1 passes the exception from the Bundle to onException.
 */
package com.pelvavan.tools.framework;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RequestResultHandler extends Handler {
    
    final BaseSimpleHttpRequest request;
    
    RequestResultHandler(BaseSimpleHttpRequest request) {
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        int method = data.getInt("method_key");
        switch (method) {
        case 0:
            if (null != request.callback && null != request.result) {
                request.callback.onComplete(request.response, request.result);
            }
            break;
        case 1:
            if (null != request.callback) {
                Exception e = (Exception) data.getSerializable("exception_key");
                request.callback.onException(e);
            }
            break;
        }
    }
    
}

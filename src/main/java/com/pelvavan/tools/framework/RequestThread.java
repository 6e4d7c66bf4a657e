/*
 * Worker thread for one BaseSimpleHttpRequest call. It picks doGet or doPost by the method string
 * and hands the outcome back through deliverResult or deliverError, which post to the request's
 * handler.
 */
package com.pelvavan.tools.framework;

import java.io.Serializable;
import java.util.List;

import org.apache.http.params.HttpParams;

class RequestThread extends Thread {
    
    final List headers; 
    final HttpParams params; 
    final String method; 
    final String url;
    final List bodyParams;
    final BaseSimpleHttpRequest request;
    
    RequestThread(BaseSimpleHttpRequest request,
            String method, String url, HttpParams params, List headers, List bodyParams) {
        this.request = request;
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.bodyParams = bodyParams;
    }

    @Override
    public void run() {
        Serializable result = null;
        try {
            if (method == "get") {
                result = request.doGet(url, params, headers);
            } else if (method == "post") {
                result = request.doPost(url, bodyParams, headers);
            }
            // Also reached when neither branch matches; the result is then null, which the handler
            // does not pass on.
            request.deliverResult(result);
        } catch (Exception e) {
            // Errors are posted only when a callback is set; otherwise the exception is dropped on
            // this thread.
            if(null != request.callback) {
                request.deliverError(e);
            }
        }
    }
}

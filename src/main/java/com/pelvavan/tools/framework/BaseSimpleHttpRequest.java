/*
 * Runs an HTTP GET or POST on a worker thread and hands the parsed result back through a Handler.
 * post and get store the callback and start a RequestThread, which calls doGet or doPost. Those
 * methods call executeRequest, which keeps the response and the entity of a 200 response in
 * fields, and then pass that entity to the subclass's parseEntity. deliverResult or deliverError
 * then posts a message that RequestResultHandler turns into a callback, reading result, response
 * and callback back from this object. Overlapping requests on one instance all share these fields.
 */
package com.pelvavan.tools.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public abstract class BaseSimpleHttpRequest<T extends Serializable> implements IHttpRequest<T> {
    
    private Thread requestThread;
    /**
     * These fields are package-private because RequestResultHandler reads them on the handler's
     * thread. result is written on the worker thread just before the success message is sent.
     */
    T result;
    HttpResponse response;
    HttpCallback<T> callback;
    /**
     * The default is 60 seconds. It applies to both the connect and the read timeout of requests
     * started after setTimeout.
     */
    private int timeoutMillis = 60 * 1000;
    /**
     * The message kind travels in the Bundle under KEY_METHOD. RequestResultHandler matches these
     * values and the key strings as literals, so both places must change together.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_ERROR = 1;
    private static final String KEY_METHOD = "method_key";
    private static final String KEY_EXCEPTION = "exception_key";
    /**
     * RequestThread compares against these same literals to choose between doGet and doPost.
     */
    private static final String METHOD_POST = "post";
    private static final String METHOD_GET = "get";
    private Handler handler = null;
    private HttpEntity entity;

    public interface HttpCallback<R> {
        void onComplete(HttpResponse httpResponse, R entity);

        void onException(Exception exception);
    }

    /**
     * Connectivity is checked only once, here. With no connected network,
     * NetworkNotAvaliableException is thrown and no instance exists.
     */
    public BaseSimpleHttpRequest(Context context) throws NetworkNotAvaliableException {
        if (!isNetworkAvailable(context)) {
            throw new NetworkNotAvaliableException();
        }
    }

    /**
     * Handler() binds to the Looper of the calling thread, so callbacks run on whichever thread
     * made the first request, and that thread needs a Looper.
     */
    private void initHandler() {
        handler = new RequestResultHandler(this);
    }

    protected Handler getHandler() {
        return handler;
    }

    public void setTimeout(int millis) {
        timeoutMillis = millis;
    }

    /**
     * Sets both the connect timeout and the socket read timeout to timeoutMillis. The entity is
     * kept only for a 200 response; on any other status the entity is null.
     */
    protected void executeRequest(List<Header> headers, HttpRequestBase request)
            throws ClientProtocolException, IOException {
        HttpParams params = request.getParams();
        if (null == params) {
            params = new BasicHttpParams();
        }
        HttpConnectionParams.setConnectionTimeout(params, timeoutMillis);
        HttpConnectionParams.setSoTimeout(params, timeoutMillis);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // Each call builds a new client from these params, so a timeout change takes effect on the
        // next request.
        DefaultHttpClient httpClient = new DefaultHttpClient(params);
        try {
            // Any failure here, including a null headers list, is swallowed, and the request is
            // sent without the extra headers.
            request.setHeaders(headers.toArray(new Header[0]));
        } catch (Exception e) {
        }
        // Cleared before executing, so parseEntity never sees the previous call's entity; it gets
        // null after a non-200 status.
        entity = null;
        response = httpClient.execute(request);
        if (null != response && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            try {
                Log.d("BaseSimpleHttpRequest", "start getEntity");
                entity = response.getEntity();
                Log.d("BaseSimpleHttpRequest", "getEntity finish");
                
            } finally {
                httpClient.getConnectionManager().closeExpiredConnections();
            }
        }
    }

    @Override
    public void post(String url, List<NameValuePair> params, List<Header> headers,
            HttpCallback<T> callback) {
        startRequest(METHOD_POST, url, null, params, headers, callback);
    }

    @Override
    public void get(String url, HttpParams params, List<Header> headers, HttpCallback<T> callback) {
        startRequest(METHOD_GET, url, params, null, headers, callback);
    }

    @Override
    public void cancel() {
    }

    private void startRequest(String method, String url, HttpParams params, List<NameValuePair> postParams,
            List<Header> headers, HttpCallback<T> callback) {
        // The handler is created lazily on the first request and reused after that.
        if (null == handler) {
            initHandler();
        }
        this.callback = callback;
        requestThread = new RequestThread(this, method, url, params, headers, postParams);
        requestThread.start();
    }

    /**
     * The result is stored before the message is posted, because the handler reads it from this
     * field. A null result means the handler skips onComplete.
     */
    void deliverResult(T result) {
        this.result = result;
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt(KEY_METHOD, MSG_SUCCESS);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * The exception travels inside the Bundle as a Serializable.
     */
    void deliverError(Exception e) {
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt(KEY_METHOD, MSG_ERROR);
        data.putSerializable(KEY_EXCEPTION, e);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Called on the worker thread. It receives null whenever the status was not 200, so
     * implementations must accept a null entity.
     */
    protected abstract T parseEntity(HttpEntity entity);

    @Override
    public T doGet(String url, HttpParams params, List<Header> headers) throws ClientProtocolException,
            IOException {
        HttpGet httpGet = new HttpGet(url);
        if (null != params) {
            httpGet.setParams(params);
        }
        executeRequest(headers, httpGet);
        return parseEntity(entity);
    }

    @Override
    public T doPost(String url, List<NameValuePair> postParams, List<Header> headers)
            throws ClientProtocolException, IOException {
        HttpPost httpPost = new HttpPost(url);
        try {
            // If UTF-8 encoding fails, the stack trace is printed and the POST is sent without a
            // form body.
            httpPost.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        executeRequest(headers, httpPost);
        return parseEntity(entity);
    }
    
    /**
     * Returns true at the first network that reports CONNECTED. A missing ConnectivityManager or a
     * null network list counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

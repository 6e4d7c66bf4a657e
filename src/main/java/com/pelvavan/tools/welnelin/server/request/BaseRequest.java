/*
 * Base for server requests. A subclass turns an input of type T2 into form parameters through
 * dispatchResult and addParam, names its endpoint in getUrl, and parses the JSON reply into T in
 * parseResponse. execute and executeQuietly then hand the request, its URL and a callback to a
 * RequestTask on the shared thread-pool executor. The session id lives in ConfigManager under
 * SESSION_ID_KEY: subclasses store it with setSessionId, and the send helpers read it back into a
 * JSESSIONID cookie.
 */
package com.pelvavan.tools.welnelin.server.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.utils.HttpUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint API-level check, which the executeOnExecutor call in run would otherwise
 * trigger.
 */
@SuppressLint("NewApi")
public abstract class BaseRequest<T2, T> {
    protected final Context context;
    /**
     * Parameters pile up in call order and are package-private, so other classes in this package
     * can read them.
     */
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    private ConfigManager sessionStore;
    /**
     * 会话ID的键值
     */
    public static final String SESSION_ID_KEY = "sessionId";

    public BaseRequest(Context context) {
        this.context = context;
        sessionStore = ConfigManager.getInstance(context);
    }

    private JSONObject sendPost(String uri, List<NameValuePair> params) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Cookie", "JSESSIONID=" + getSessionId());
        return HttpUtils.post(params, header, uri);
    }

    final JSONObject sendGet(String uri, List<NameValuePair> params) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Cookie", "JSESSIONID=" + getSessionId());
        return HttpUtils.get(params, header, uri);
    }

    protected final void addParam(String key, Object val) {
        // val must not be null because toString is called on it; numbers such as an Integer become
        // their decimal text.
        params.add(new BasicNameValuePair(key, val.toString()));
    }

    /**
     * 异步请求
     */
    public final void execute(RequestCallback<T> callback) {
        run(false, callback);
    }

    /**
     * 静默异步请求
     */
    public final void executeQuietly(RequestCallback<T> callback) {
        run(true, callback);
    }

    /**
     * 在线程池中异步执行请求
     */
    private final void run(boolean quite, RequestCallback<T> callback) {
        // When StringUtils.isNotEmpty rejects the URL, the call throws NullPointerException before
        // any task is created.
        String uri = getUrl();
        if (!StringUtils.isNotEmpty(uri))
            throw new NullPointerException("please set uri");
        new RequestTask(this, uri, quite, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String getSessionId() {
        return sessionStore.getString(SESSION_ID_KEY, "");
    }

    protected void setSessionId(String sessionId) {
        sessionStore.putString(SESSION_ID_KEY, sessionId);
    }

    protected abstract T parseResponse(JSONObject jsonObject) throws JSONException;

    protected abstract String getUrl();

    public abstract void dispatchResult(T2 t);
}

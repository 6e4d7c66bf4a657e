/*
 * HTTP helpers built on the Apache HttpClient. Each request gets a fresh client from
 * createHttpClient, sends a GET or a form POST, and reads the body as a string. The JSON variants
 * then parse that string into a JSONObject. GET parameters are URL-encoded into the query by
 * buildQuery, while POST parameters go as a UTF-8 form body. Exceptions are caught and printed, so
 * callers get null. The only shared state is a static parameter set whose 30-second connection
 * timeout every client copies.
 */
package com.pelvavan.tools.welnelin.utils;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpJsonClient {

	/**
	 * Holds only the connection timeout. createHttpClient reads it back from here for each new
	 * client.
	 */
	private static final HttpParams TIMEOUT_PARAMS = new BasicHttpParams();

	static {
		HttpParams params = TIMEOUT_PARAMS;
		int CONNECTION_TIMEOUT = 30 * 1000;
		HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);

	}

	private static HttpClient createHttpClient(String url) {
		if (url.toLowerCase(Locale.getDefault()).startsWith("https://")) {
			try {
				SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
				socketFactory
						.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

				HttpParams httpParams = new BasicHttpParams();
				HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
				HttpConnectionParams.setConnectionTimeout(httpParams,
						HttpConnectionParams.getConnectionTimeout(TIMEOUT_PARAMS));

				SchemeRegistry registry = new SchemeRegistry();
				registry.register(new Scheme("http", PlainSocketFactory
						.getSocketFactory(), 80));
				registry.register(new Scheme("https", socketFactory, 443));

				ClientConnectionManager ccm = new ThreadSafeClientConnManager(
						httpParams, registry);
				HttpClient httpClient = new DefaultHttpClient(ccm, httpParams);
				return httpClient;
			} catch (Exception e) {
			}
		}
		HttpClient httpClient = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
				HttpConnectionParams.getConnectionTimeout(TIMEOUT_PARAMS));
		return httpClient;
	}

	public static JSONObject postForm(List<NameValuePair> formparams, String url) {
		return postForm(formparams, null, url);
	}

	/**
	 * Adds a fixed Content-Encoding header, then every header in the map. The body is parsed as
	 * JSON whatever the status code, so a response that is not JSON yields null.
	 */
	public static JSONObject postForm(List<NameValuePair> formparams, Map<String, String> headers, String url) {
		HttpClient client = createHttpClient(url);
		HttpPost request = new HttpPost(url);
		request.addHeader(new BasicHeader("Content-Encoding", "UTF-8"));
		if(headers != null){
			Object[] keys = headers.keySet().toArray();
			for(Object key : keys){
				request.addHeader(key.toString(), headers.get(key));
			}
		}
		JSONObject result = null;
		try {
			request.setEntity(new UrlEncodedFormEntity(formparams, "UTF-8"));
			HttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			String resultStr = EntityUtils.toString(entity);
			result = new JSONObject(resultStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getText(List<NameValuePair> formparams, String url) {
		return doGet(formparams, null, url, true);
	}

	public static void sendGet(List<NameValuePair> formparams, String url) {
		doGet(formparams, null, url, false);
	}

	/**
	 * With waitForResponse false, the request still runs synchronously, but the body is not read
	 * and the method returns null.
	 */
	private static String doGet(List<NameValuePair> formparams, Map<String, String> headers, String url, boolean waitForResponse) {
		HttpClient client = createHttpClient(url);
		StringBuilder sb = new StringBuilder(url);
		sb.append(url.indexOf("?") == -1 ? "?" : "&").append(buildQuery(formparams));

		HttpGet request = new HttpGet(sb.toString());
		request.addHeader("Content-type", "text/html; charset=utf-8");
		if(headers != null){
			Object[] keys = headers.keySet().toArray();
			for(Object key : keys){
				// setHeader replaces any header with the same name, including the Content-type set
				// above. postForm uses addHeader instead.
				request.setHeader(key.toString(), headers.get(key));
			}
		}
		String result = null;
		try {
			HttpResponse response = client.execute(request);
			if (waitForResponse) {
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Gives null both when the body is null and when it is not valid JSON.
	 */
	public static JSONObject getJson(List<NameValuePair> formparams, Map<String, String> headers, String url) {
		try {
			String result = doGet(formparams, headers, url, true);
			if (result != null) {
				return new JSONObject(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static JSONObject getJson(List<NameValuePair> formparams, String url) {
		try {
			String result = getText(formparams, url);
			if (result != null) {
				return new JSONObject(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * GET 请求，参数拼在地址后，返回的 JSON；失败时为 null
	 */
	public static JSONObject requestJson(List<NameValuePair> formparams, String url) {
		return getJson(formparams, url);
	}

	/**
	 * A null list gives an empty string. Names are appended as given, and only values go through
	 * URLEncoder.encode.
	 */
	private static String buildQuery(List<NameValuePair> formparams) {
		if (formparams == null)
			return "";

		StringBuilder sb = new StringBuilder();
		for (NameValuePair pair : formparams) {
			if (sb.length() > 0)
				sb.append("&");
			sb.append(pair.getName()).append("=")
					.append(URLEncoder.encode(pair.getValue()));
		}
		return sb.toString();
	}

}

/*
 * Declares an HTTP request contract whose result type T must be Serializable. doPost and doGet
 * return the result directly or throw on protocol and I/O errors, post and get hand it to a
 * BaseSimpleHttpRequest.HttpCallback instead, and cancel is also exposed.
 */
package com.pelvavan.tools.framework;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.params.HttpParams;

public interface IHttpRequest<T extends Serializable> {
	T doPost(String url, List<NameValuePair> params, List<Header> http)
			throws ClientProtocolException, IOException;

	T doGet(String url, HttpParams httpEntity, List<Header> headers)
			throws ClientProtocolException, IOException;

	void post(final String url, final List<NameValuePair> params,
			final List<Header> http,
			final BaseSimpleHttpRequest.HttpCallback<T> callback);

	void get(final String url, final HttpParams httpParams,
			final List<Header> http,
			final BaseSimpleHttpRequest.HttpCallback<T> callback);

	void cancel();
}

package com.pelvavan.tools.framework;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.params.HttpParams;

/**
 * Request executor whose result type must be Serializable. Each call has a blocking form that
 * throws I/O errors and an async form that reports through a callback.
 */
public interface HttpRequestApi<T extends Serializable> {
	T execute(String url, List<NameValuePair> params, List<Header> http)
			throws ClientProtocolException, IOException;

	T execute(String url, HttpParams httpEntity, List<Header> headers)
			throws ClientProtocolException, IOException;

	void executeAsync(final String url, final List<NameValuePair> params,
			final List<Header> http,
			final BaseSimpleHttpRequest.ResponseCallback<T> callback);

	void executeAsync(final String url, final HttpParams httpParams,
			final List<Header> http,
			final BaseSimpleHttpRequest.ResponseCallback<T> callback);

	void cancel();
}

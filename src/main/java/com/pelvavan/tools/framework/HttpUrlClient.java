/*
 * Sends HTTP requests through java.net.HttpURLConnection and returns the whole response body as
 * text, or null on an I/O failure. The encode methods all lead to encodeWithParamsHeadersSuffix,
 * which puts the encoded parameters after '?' in the URL. The sign methods all lead to
 * signWithParamsHeadersSuffix, which writes the same parameters as a request body. Both build the
 * query with encodeParams, open with openConnection, set headers with applyHeaders and read with
 * readStream, while the connection field holds the open connection until the finally block clears
 * it.
 */
package com.pelvavan.tools.framework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpUrlClient implements RequestSigner {
	/**
	 * Charset name used both for parameter encoding and for body bytes by the overloads that take
	 * no urlSuffix.
	 */
	public static final String DEFAULT_CHARSET = "UTF-8";

	private HttpURLConnection connection = null;

	@Override
	public String encodeWithParamsHeadersSuffix(String url,
			Map<String, String> params, Map<String, String> headers,
			String urlSuffix) {
		String result = null;
		if (url == null) {
			return result;
		}
		String data = encodeParams(params, urlSuffix);
		try {
			connection = openConnection(url.concat("?").concat(data));
			applyHeaders(connection, headers);
			// getInputStream throws IOException for HTTP error statuses, so error responses also
			// end as a null result.
			InputStream is = connection.getInputStream();
			result = readStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			connection = null;
		}

		return result;
	}

	@Override
	public String signWithParamsHeadersSuffix(String url,
			Map<String, String> params, Map<String, String> headers,
			String urlSuffix) {
		try {
			connection = openConnection(url);
			// Only the body-writing requests enable output, which makes them POSTs.
			connection.setDoOutput(true);
			applyHeaders(connection, headers);
			String data = encodeParams(params, urlSuffix);
			OutputStream os = connection.getOutputStream();
			// urlSuffix is used as a charset name here, just as it is in URLEncoder.
			os.write(data.getBytes(urlSuffix));
			InputStream is = connection.getInputStream();
			return readStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			this.connection = null;
		}
		return null;
	}

	@Override
	public String signWithParams(String url, Map<String, String> params) {
		return signWithParamsHeadersSuffix(url, params, null, DEFAULT_CHARSET);
	}

	@Override
	public String signWithParamsAndHeaders(String url,
			Map<String, String> params, Map<String, String> headers) {
		return signWithParamsHeadersSuffix(url, params, headers, DEFAULT_CHARSET);
	}

	/**
	 * Joins pairs as key=value with '&' in the map's iteration order. Only values are URL-encoded
	 * and keys go in raw, so {k=1 2} yields k=1+2.
	 */
	private String encodeParams(Map<String, String> params, String urlSuffix) {
		String data = "";
		if (params != null) {
			for (Object obj : params.keySet().toArray()) {
				try {
					if (!data.equals("")) {
						data += "&";
					}

					String encodedVal = URLEncoder.encode(
							params.get(obj.toString()), urlSuffix);
					data += obj + "=" + encodedVal;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
		}
		return data;
	}

	private HttpURLConnection openConnection(String s) throws IOException {
		URL url = new URL(s);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setDoInput(true);
		return connection;
	}

	private void applyHeaders(HttpURLConnection connection,
			Map<String, String> headers) {
		if (headers != null) {
			for (Object obj : headers.keySet().toArray()) {
				connection.setRequestProperty(obj.toString(),
						headers.get(obj.toString()));
			}
		}
	}

	@Override
	public String encode(String url) {
		return encodeWithParams(url, null);
	}

	@Override
	public String encodeWithParams(String url, Map<String, String> params) {
		return encodeWithParamsAndHeaders(url, params, null);
	}

	@Override
	public String encodeWithParamsAndHeaders(String url,
			Map<String, String> params, Map<String, String> headers) {
		return encodeWithParamsHeadersSuffix(url, params, headers,
				DEFAULT_CHARSET);
	}

	@Override
	public String sign(String url) {
		return signWithParams(url, null);
	}

	private String readStream(InputStream is) {
		BufferedReader reader = null;
		// Decodes with the platform default charset rather than the request's urlSuffix. It
		// appends a newline after every line, so a body without a final line break still ends with
		// one.
		reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();

	}

	public static void main(String[] args) throws UnsupportedEncodingException {
		HttpUrlClient client = new HttpUrlClient();
		Map<String, String> params = new HashMap<String, String>();
		params.put("ct", "中文");
		params.put("k", "123456");
		String result = client.encodeWithParams(
				"http://feedback.example/api/feedback", params);
		System.out.println(result);
	}

	@Override
	public void reset() {
		if (connection != null) {
			try {
				connection.connect();
			} catch (IOException e) {
			}
		}
	}
}

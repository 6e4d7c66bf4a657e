/*
 * Obtains and caches a Google ClientLogin token for the Docs service. requestAuthToken posts the
 * credentials, keeps the value of the Auth= response line in a static cache and optionally
 * persists it; getAuthToken serves that cache, falling back to the stored config value. DocsClient
 * reads the token through getAuthToken before each request.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

import android.content.Context;

import com.pelvavan.tools.welnelin.global.AppConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Google 认证
 * 
 */
public final class GoogleAuth extends CallbackBase {
	private final static String LOGIN_URL = "https://www.google.com/accounts/ClientLogin";
	private static String cachedAuthToken = null;

	/**
	 * Returns the cached auth token, loading it from the app config if not cached yet.
	 * 
	 * @return the token string, or null if none is stored
	 */
	public static String getAuthToken(Context context) {
		// While the stored value is also null, each call reads the config again.
		if (cachedAuthToken == null) {
			cachedAuthToken = AppConfigManager.getInstance(context).getGoogleAuth();
		}
		return cachedAuthToken;
	}

	public static String requestAuthToken(String username, String password, boolean saveToken, Context context) throws IOException, LoginFailedException {
		// Authorization stuff
		URL url = new URL(LOGIN_URL);
		HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
		httpcon.setRequestMethod("POST"); // after openConnection()
		httpcon.setDoOutput(true);
		httpcon.setDoInput(true);

		OutputStream os = httpcon.getOutputStream();
		os.write(String.format("Email=%s&Passwd=%s&service=writely", encodeFormValue(username), encodeFormValue(password)).getBytes());
		os.flush();
		os.close();

		httpcon.setConnectTimeout(60000);
		httpcon.setReadTimeout(60000);
		// Any status other than 200 counts as a failed login, even another 2xx.
		if ((httpcon.getResponseCode() != 200)) {
			throw new LoginFailedException();
		}

		InputStream is = httpcon.getInputStream();
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String line;

		StringBuffer response = new StringBuffer();
		// Stops at the first Auth= line; with no such line the token becomes an empty string,
		// which getAuthToken treats as present.
		while ((line = in.readLine()) != null) {
			if (line.startsWith("Auth=")) {
				response.append(line.replace("Auth=", ""));
				break;
			}
		}

		is.close();
		in.close();
		httpcon.disconnect();

		cachedAuthToken = response.toString();

		if (saveToken) {
			AppConfigManager.getInstance(context).setGoogleAuth(cachedAuthToken);
		}
		return cachedAuthToken;
	}

	// Form-encodes a request parameter so that characters like '&' cannot break the body
	private static String encodeFormValue(String value) throws UnsupportedEncodingException {
		// For example "a&b" becomes "a%26b"; a null value yields null, which String.format writes
		// as "null".
		return value == null ? null : URLEncoder.encode(value, "UTF-8");
	}
}

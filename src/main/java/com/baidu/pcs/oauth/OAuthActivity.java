/*
 * Runs Baidu's browser-based OAuth token login and keeps the resulting token in a static field.
 * onCreate clears any old token, reads the app key from the intent and opens the authorize URL in
 * a browser with response_type=token and a redirect to a custom pcs-<appKey> scheme. When that
 * redirect comes back as a new intent, onNewIntent pulls the token out of the URI, stores it and
 * finishes, and getAccessToken lets OAuthSession read it without an instance.
 */
package com.baidu.pcs.oauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import com.talmelio.TalmeLio;

public class OAuthActivity extends Activity {
	final static String EXTRA_APP_KEY = "EXTRA_APP_KEY";

	final static private String BAIDU_OAUTH_URL_AUTH = "https://openapi.baidu.com/oauth/2.0/authorize";
	private static final String BAIDU_OAUTH_URL_TOKEN = "https://openapi.baidu.com/oauth/2.0/token";
	private static final String TAG = "JavaPCS";

	/**
	 * Static so the token outlives this activity; it stays null until a redirect carries one, and
	 * is reset to null on each start or failed redirect.
	 */
	private static String accessToken = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAccessToken(null);

		String appKey = getIntent().getStringExtra(EXTRA_APP_KEY);
		startWebAuth(appKey);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void startWebAuth(String appKey) {
		ArrayList<NameValuePair> kv = new ArrayList<NameValuePair>();
		kv.add(new BasicNameValuePair("response_type", "token"));
		kv.add(new BasicNameValuePair("client_id", appKey));
		kv.add(new BasicNameValuePair("redirect_uri", "oob"));
		kv.add(new BasicNameValuePair("scope", "netdisk"));
		kv.add(new BasicNameValuePair("display", "mobile"));
		String redirectUri = "pcs-" + appKey + "://pcs.baidu.com/connect";
		// The "oob" redirect_uri entry is replaced by this one, so the encoded URL holds only it.
		kv.remove(new BasicNameValuePair("redirect_uri", "oob"));
		kv.add(new BasicNameValuePair("redirect_uri", redirectUri));
		String url = null;
		try {
			url = buildURL(TalmeLio.apiUrl(BAIDU_OAUTH_URL_AUTH), kv);
			Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					"error on build OAUTH url ", Toast.LENGTH_LONG).show();
			return;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Uri uri = intent.getData();
		Log.i(TAG, "back from auth");
		if (uri == null) {
			Log.w(TAG, "we can not find access_token from : " + uri);
			setAccessToken(null);
		} else {
			uri.getPath();
			// Lazy match up to the first '&': for ...access_token=xyz&expires_in=... it captures
			// xyz, while a token that ends the URI with no '&' after it is not found.
			Pattern regex = Pattern.compile("access_token=(.*?)&");
			Matcher m = regex.matcher(uri.toString());
			if (!m.find()) {
				Log.w(TAG, "we can not find access_token from : "
						+ uri.toString());
				setAccessToken(null);
			} else {
				setAccessToken(m.group(1));
				Log.i(TAG, "we got access_token");
				this.finish();
			}
		}
	}

	public static String getAccessToken() {
		return accessToken;
	}

	private static void setAccessToken(String accessToken) {
		OAuthActivity.accessToken = accessToken;
	}

	public static String buildURL(String baseUrl, List<NameValuePair> params)
			throws Exception {
		// Null params give an empty list, so the result is just the base URL followed by '?'.
		List<NameValuePair> paramList = (params == null) ? new ArrayList<NameValuePair>()
				: params;

		try {
			UrlEncodedFormEntity enstr = new UrlEncodedFormEntity(paramList,
					"utf8");
			// The entity holds the pairs form-encoded as k1=v1&k2=v2 in UTF-8, and reading it back
			// as text yields the query string.
			return new StringBuilder(String.valueOf(baseUrl)).append('?')
					.append(EntityUtils.toString(enstr)).toString();
		} catch (UnsupportedEncodingException e) {
			// Both failures surface as a plain Exception, which startWebAuth catches to show a
			// toast.
			throw new Exception("error on buildURL");
		} catch (IOException e) {
			throw new Exception("error on buildURL");
		}

	}

}

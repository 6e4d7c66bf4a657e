/*
 * Builds a request signature: parameter names other than "sign" are sorted, each name is joined
 * with its URL-encoded value, the API key is appended, and the MD5 hex digest of that text is
 * Base64-encoded. The listener interface lets the digest routine read names and values without
 * knowing their source. The URL helpers pass null through unchanged.
 */
package com.welnelin.api.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class ApiSignUtils {
	private static final String UTF8 = "UTF-8";
	private static final String API_KEY = "YOUR_API_KEY";
	public static final String SIGN_PARAM_NAME = "sign";


	interface ApiParamValueListener {
		public String getValue(String key);

		public List<String> getNameList();
	}

	/**
	 * Sorts the caller's list in place by natural String order, which is case-sensitive, so "Zeta"
	 * sorts before "appId".
	 */
	private static void sortParamNameList(List<String> nameList) {
		Collections.sort(nameList, new Comparator<String>() {
			@Override
			public int compare(String arg0, String arg1) {
				return arg0.compareTo(arg1);
			}
		});
	}

	// MD5 of the sorted name/value pairs followed by the API key
	private static String getParamSignMd5(ApiParamValueListener listener) {
		List<String> nameList = listener.getNameList();
		StringBuilder sb = new StringBuilder();
		sortParamNameList(nameList);
		for (String key : nameList) {
			sb.append(key);
			// A null value adds nothing, so a null value and an empty value produce the same
			// signature text.
			if (listener.getValue(key) != null) {
				sb.append(listener.getValue(key));
			}
		}
		sb.append(API_KEY);
		return DigestUtils.md5Hex(sb.toString());
	}

	public static String decodeUrlString(String str) {
		try {
			if (str != null) {
				// If the charset is rejected, the input string is returned as it was.
				str = URLDecoder.decode(str, UTF8);
			}
		} catch (UnsupportedEncodingException e1) {
		}
		return str;
	}

	public static String encodeUrlString(String str) {
		try {
			if (str != null) {
				str = URLEncoder.encode(str, UTF8);
			}
		} catch (UnsupportedEncodingException e) {
		}
		return str;
	}

	public static String getSign(final Map<String, String> map) {
		// Example: {b:"x y", a:"1"} gives "a1bx+y" plus the key, because URLEncoder turns a space
		// into "+".
		return Base64Utils.encode(getParamSignMd5(new ApiParamValueListener() {

			@Override
			public String getValue(String key) {
				return encodeUrlString(map.get(key));
			}

			@Override
			public List<String> getNameList() {
				List<String> nameList = new ArrayList<String>();
				for (String key : map.keySet().toArray(new String[] {})) {
					// The signature parameter is excluded, ignoring case, so a signature is never
					// hashed into itself.
					if (!key.equalsIgnoreCase(SIGN_PARAM_NAME)) {
						nameList.add(key);
					}
				}
				return nameList;
			}
		}));
	}
}

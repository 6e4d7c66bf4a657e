/*
 * Returns a bitmap for a name. It first looks in a local cache keyed by the MD5 hex of the name.
 * On a miss it queries an image-search JSON service and passes the first result's URL, with the
 * same key, to ImageCache.openOrDownload. Each failure along the way is caught and leaves the
 * result null.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleImageFetcher {

	private static final String googleApiKey = "YOUR_GOOGLE_API_KEY";
	private static final String imageSearchUrl = "http://ajax.googleapis.com/ajax/services/search/images?key="
			+ googleApiKey + "&rsz=large&v=1.0&q=";

	public static Bitmap fetchImage(Context context, String imageName, int imageSize) {
		// The key is the 32-character hex MD5 of the name, so a given name always maps to the same
		// cache entry.
		String cacheKey = DigestUtils.md5Hex(imageName);
		Bitmap bitmap = null;

		InputStream is = ImageCache.openLocalStream(context, cacheKey);
		if (is != null) {
			bitmap = BitmapFactory.decodeStream(is);
			IOUtils.closeQuietly(is);
		} else {
			try {
				// The name is URL-encoded as UTF-8 after q=, e.g. "red apple" becomes q=red+apple.
				// With null parameters, doGet adds "&" and an empty query, because the URL already
				// contains "?".
				JSONObject result = HttpJsonClient.getJson(null, imageSearchUrl + URLEncoder.encode(imageName, "utf-8"));
				if (result != null) {
					try {
						JSONObject responseData = result.getJSONObject("responseData");
						if (responseData != null) {
							JSONArray dataArray = responseData.getJSONArray("results");
							// Only the first result is used, and an empty array leaves bitmap
							// null. getJSONObject and getJSONArray throw JSONException for a
							// missing key. That exception is caught below and also leaves bitmap
							// null.
							if (dataArray != null && dataArray.length() > 0) {
								JSONObject item = dataArray.getJSONObject(0);
								String url = item.getString("unescapedUrl");
								is = ImageCache.openOrDownload(context, url, cacheKey);
								bitmap = BitmapFactory.decodeStream(is);
								IOUtils.closeQuietly(is);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

}

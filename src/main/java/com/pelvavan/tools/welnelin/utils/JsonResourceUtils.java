/*
 * Reads a raw resource as UTF-8 text line by line, ending each line with "\n", and parses the
 * whole text as one JSONObject. Any failure, from a missing resource to invalid JSON, is printed
 * and gives null. The stream is closed in the finally block whenever it was opened.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class JsonResourceUtils {
	
	
	public static JSONObject readRawJson(Context context, int resourceId){
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(resourceId);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			String json = sb.toString();
			return new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				// Discard exceptions.
			}
		}
		return null;
	}
}

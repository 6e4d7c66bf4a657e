/*
 * Stand-in for the bundled m.framework library (ShareSDK's MobTools; not served by any
 * registry): byte helpers, only what the app's sources call.
 */
package m.framework.utils;

import java.io.UnsupportedEncodingException;

public class ByteUtils {

	private ByteUtils() {
	}

	/**
	 * The bytes read as UTF-8 text; empty for no bytes.
	 */
	public static String bytesToString(byte[] data) {
		if (data == null) {
			return "";
		}
		try {
			return new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(data);
		}
	}
}

package com.talmelio.evernote;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Evernote 资源用的内容哈希（MD5）
 */
public class EDAMUtil {

	public static byte[] hash(InputStream in) throws IOException, NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			digest.update(buf, 0, n);
		}
		return digest.digest();
	}
}

/*
 * Hashing, hex conversion and password-based AES helpers for strings and files. Every cipher comes
 * from createCipher. It hashes the password with SHA-256 and splits the 32-byte digest into a
 * 16-byte AES key and a 16-byte CBC IV, which lets decryption rebuild the cipher from the password
 * alone. The string methods go through toHex and fromHex. The file methods stream through
 * CipherInputStream and CipherOutputStream.
 */
package com.pelvavan.tools.welnelin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;

public class HexUtils {

	/**
	 * Reads the whole file into memory before hashing. A missing or unreadable file prints the
	 * stack trace and returns null instead of throwing.
	 */
	public static String fileMd5(String fileName) {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(fileName);
			byte[] data = IOUtils.toByteArray(inputStream);
			return DigestUtils.md5Hex(data);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(inputStream);
		}
		return null;
	}

	/**
	 * The 16-byte digest comes back as 32 lowercase hex characters through toHex.
	 */
	public static String md5(byte[] bytes) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] resultBytes = md.digest(bytes);
			return toHex(resultBytes);
		} catch (NoSuchAlgorithmException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static void encryptFile(String password, File inFile, File outFile)
			throws IOException {
		cryptFile(password, inFile, outFile, Cipher.ENCRYPT_MODE);
	}

	public static void decryptFile(String password, File inFile,
			File outFile) throws IOException {
		cryptFile(password, inFile, outFile, Cipher.DECRYPT_MODE);
	}

	/**
	 * The returned stream wraps an open FileInputStream, and closing it is up to the caller.
	 */
	public static InputStream openDecryptedStream(String password,
			File file) throws IOException {
		Cipher cipher = createCipher(password, Cipher.DECRYPT_MODE);
		InputStream cis = new CipherInputStream(new FileInputStream(file),
				cipher);
		return cis;
	}

	/**
	 * Copies the file in 1 KB chunks. Closing the CipherOutputStream in closeStreams writes the
	 * final padded block, so the output is not complete until the finally block runs. An
	 * IOException from closing replaces any exception already thrown by the copy loop.
	 */
	private static void cryptFile(String password, File inFile,
			File outFile, int opmode) throws IOException {

		FileInputStream fis = null;
		CipherOutputStream cos = null;

		try {
			Cipher cipher = createCipher(password, opmode);

			fis = new FileInputStream(inFile);
			cos = new CipherOutputStream(new FileOutputStream(outFile), cipher);

			byte[] buf = new byte[1024];
			int length;
			while ((length = fis.read(buf)) >= 0) {
				cos.write(buf, 0, length);
			}
		} finally {
			IOException ioe = closeStreams(fis, cos);
			if (ioe != null) {
				throw ioe;
			}
		}
	}

	public static String encrypt(String password, String content)
			throws IllegalBlockSizeException, BadPaddingException,
			UnsupportedEncodingException {

		// The text is encoded as UTF-8 and PKCS5 padding rounds the result up to a multiple of 16
		// bytes. For example, 5 bytes of text give 16 cipher bytes, which become 32 hex
		// characters.
		byte[] buf = content.getBytes("utf8");
		Cipher cipher = createCipher(password, Cipher.ENCRYPT_MODE);
		byte[] outputBytes = cipher.doFinal(buf);
		return toHex(outputBytes);
	}

	public static String decrypt(String password, String encryptedContent)
			throws IllegalBlockSizeException, BadPaddingException, IOException {

		// Expects hex in the form encrypt produces. A wrong password can surface from doFinal as
		// BadPaddingException.
		byte[] buf = fromHex(encryptedContent);
		Cipher cipher = createCipher(password, Cipher.DECRYPT_MODE);
		byte[] outputBytes = cipher.doFinal(buf);
		return new String(outputBytes, "utf8");
	}

	public static String toHex(byte[] bytes) {

		// Passes bytes.length - 1 because bytesToHex treats to as inclusive.
		return bytesToHex(bytes, 0, bytes.length - 1);
	}

	/**
	 * from and to are both inclusive. Each byte is masked with 0xFF to get its unsigned value
	 * 0..255, then padded to two digits. For example, byte -1 becomes 255 and then "ff", and byte
	 * 10 becomes "0a".
	 */
	public static String bytesToHex(byte[] bytes, int from, int to) {

		int count = bytes.length;
		StringBuilder buf = new StringBuilder(count);
		for (; from <= to;) {
			int i = bytes[from++] & 0xFF;
			if (i < 16) {
				buf.append('0');
			}
			buf.append(Integer.toHexString(i));
		}
		return buf.toString();
	}

	/**
	 * Each pair of characters becomes one byte: the high digit times 16 plus the low digit. For
	 * example, "a5" gives 10*16+5 = 165, stored as byte -91. A trailing odd character is dropped,
	 * and a non-hex character throws NumberFormatException.
	 */
	public static byte[] fromHex(String hex) {

		int nBytes = hex.length() / 2;
		byte[] bytes = new byte[nBytes];
		for (int i = 0; i < nBytes; ++i) {
			bytes[i] = (byte) (Integer.parseInt(
					hex.substring(2 * i, 2 * i + 1), 16) * 16 + Integer
					.parseInt(hex.substring(2 * i + 1, 2 * i + 2), 16));
		}
		return bytes;
	}

	private static Cipher createCipher(String password, int opmode) {
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = sha.digest(password.getBytes());
			// Digest bytes 0-15 become the AES-128 key and bytes 16-31 become the IV, so calls
			// with the same password build matching ciphers.
			SecretKeySpec keySpec = new SecretKeySpec(key, 0, 16, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(opmode, keySpec, new IvParameterSpec(key, 16, 16));
			return cipher;
		} catch (NoSuchAlgorithmException ex) {
			throw new RuntimeException(ex);
		} catch (NoSuchPaddingException ex) {
			throw new RuntimeException(ex);
		} catch (InvalidKeyException ex) {
			throw new RuntimeException(ex);
		} catch (InvalidAlgorithmParameterException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Reads the stream to its end in 1 KB chunks and does not close it. The result is 32 bytes,
	 * and a read error is rethrown as RuntimeException.
	 */
	public static byte[] sha256(InputStream is) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] buf = new byte[1024];
			try {
				int rotated;
				while ((rotated = is.read(buf)) >= 0) {
					md.update(buf, 0, rotated);
				}
			} catch (IOException ex) {
				throw new RuntimeException(ex);
			}
			return md.digest();
		} catch (NoSuchAlgorithmException ex) {
			throw new RuntimeException(ex);
		}
	}

	public static String sha256Hex(InputStream is) {
		return toHex(sha256(is));
	}

	/**
	 * Tries to close both streams even if the first close fails. It returns the last IOException
	 * seen, or null when both close cleanly, so cryptFile can rethrow it after cleanup.
	 */
	private static IOException closeStreams(FileInputStream fis,
			CipherOutputStream cos) {

		IOException ioe = null;
		if (fis != null) {
			try {
				fis.close();
			} catch (IOException ex) {
				ioe = ex;
			}
		}
		if (cos != null) {
			try {
				cos.close();
			} catch (IOException ex) {
				ioe = ex;
			}
		}
		return ioe;
	}
}

/*
 * Base64 helpers built on commons-codec. Strings are converted to UTF-8 bytes, encoded or decoded,
 * and the resulting bytes are turned back into a UTF-8 String. The String overloads return null
 * for null or empty input, while the byte-array and stream overloads do not check their input.
 * main encodes a local file and prints the result.
 */
package com.welnelin.api.utils;

import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {
    private static byte[] string2Bytes(String str) {
        byte[] ret = null;
        // UTF-8 is a standard charset on every Java platform, so the catch branch is not reached
        // in practice.
        try {
            ret = str.getBytes(ENCODER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static String bytes2String(byte[] bytes) {
        String ret = null;
        try {
            ret = new String(bytes, ENCODER);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static final String ENCODER = "UTF-8";

    public static String encode(String data) {
        // Example: "abc" becomes the bytes 61 62 63, which encode to "YWJj".
        return StringUtils.isNotEmpty((CharSequence) data) ? bytes2String(Base64.encodeBase64(string2Bytes(data))) : null;
    }

    public static String decode(String s) {
        // The decoded bytes are read as UTF-8, so binary content that is not valid UTF-8 comes
        // back with replacement characters.
        return StringUtils.isNotEmpty((CharSequence) s) ? bytes2String(Base64.decodeBase64(string2Bytes(s))) : null;
    }

    public static String encode(byte[] bytes) {
        return bytes2String((Base64.encodeBase64(bytes)));
    }

    public static String encode(InputStream inputStream) {
        try {
            // This relies on available() reporting the whole remaining length and on a single read
            // filling the buffer. Any bytes left unread stay zero.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return Base64Utils.bytes2String(Base64.encodeBase64(buffer));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is always closed here, so callers cannot reuse it. The extra close in
            // main has no further effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        FileInputStream fis = null;
        try {
            File file = new File("/Users/someone/Downloads/test_encode.gif");
            fis = new FileInputStream(file);
            String content = encode(fis);
            System.out.println(content);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
    }
}

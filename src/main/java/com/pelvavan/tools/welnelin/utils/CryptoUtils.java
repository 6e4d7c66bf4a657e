/*
 * Encrypts and decrypts files with DES keys built from fixed text seeds. An encrypted file holds a
 * header followed by the body. The header is a block-sized text encrypted with textKey, and the
 * body is encrypted with fileKey. writeEncryptedFile produces this layout, and decryptFile reads
 * getBufferSize bytes to step past the header before decrypting the rest. blockSize, the keys and
 * the retry counter are instance state that the retry path changes, so one instance carries those
 * changes into later calls.
 */
package com.pelvavan.tools.welnelin.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static final String DEFAULT_SEED = "abcdefgh";
    
    /**
     * Sets the header text length and, through getBufferSize, how many header bytes decryptFile
     * reads, so writer and reader must use the same value.
     */
    public int blockSize = 8;

    private Key fileKey = null;
    private Key textKey = null;
    private String padding = null;
    
    /**
     * Starts at -1 and is never reset. decryptFile raises it on each padding retry, which allows
     * two retries per instance in total.
     */
    private int retryCount = -1;

    /**
     * padding becomes blockSize '0' characters, eight with the default, and it is also the header
     * text that writeEncryptedFile writes.
     */
    private CryptoUtils() {
        String emptyPadding = "";
        for (int i = 0; i < blockSize; i++) {
            emptyPadding += "0";
        }
        padding = emptyPadding;
        fileKey = this.deriveKeyFromPadding();
        textKey = deriveDefaultKey();
    }

    public static CryptoUtils create() {
        return new CryptoUtils();
    }

    private Key deriveKeyFromPadding() {
        return toSecretKey(shiftBytes(padding).getBytes());
    }
    private Key deriveDefaultKey() {
        return toSecretKey(shiftBytes(DEFAULT_SEED).getBytes());
    }
    /**
     * DES takes 8 key bytes, so longer input keeps only its first 8 and shorter input is passed
     * through unchanged. Any failure is printed and null is returned.
     */
    private Key toSecretKey(byte[] key) {
        byte[] derivedKey = null;
        if (key.length > 8) {
            derivedKey = new byte[8];
            for (int i = 0; i < 8; i++) {
                derivedKey[i] = key[i];
            }
        } else {
            derivedKey = key;
        }
        Key desKey = null;
        try {
            SecretKeySpec desSpec = new SecretKeySpec(derivedKey, "DES");
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            desKey = factory.generateSecret(desSpec);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return desKey;
    }

    /**
     * Shifts each UTF-8 byte right by 3 bits with sign extension (0x40 becomes 0x08), then decodes
     * the result as UTF-8.
     */
    private static String shiftBytes(String seed) {
        String ret = null;
        try {
            byte[] bytes = seed.getBytes("UTF-8");
            byte[] newbytes = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                newbytes[i] = (byte) (bytes[i] >> 3);
            }

            ret = new String(newbytes, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        return ret;
    }

    public void decryptFile(String sourceFile, String targetFile)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
            IOException, IllegalBlockSizeException, BadPaddingException, CryptoException {
        Cipher ci = Cipher.getInstance("DES");
        ci.init(Cipher.DECRYPT_MODE, fileKey);
        InputStream fis = new FileInputStream(sourceFile);
        try {
            // Reading the header first leaves fis at the start of the body, which decryptStream
            // decrypts below.
            readDecryptedText(fis);
            OutputStream cleartext = null;
            try {
                cleartext = new FileOutputStream(targetFile);
                decryptStream(fis, cleartext, fileKey);
            } finally {
                cleartext.close();
            }
        } catch (IOException ex) {
            // A padding failure is retried at most twice per instance. The first retry uses
            // retryDecryptWithEmptyKeys (retryCount 0) and the second uses
            // retryDecryptWithLongBlock (retryCount 1). Once retryCount is 1, the exception is
            // rethrown.
            if (ex.getMessage().equals("pad block corrupted") && retryCount <= 0) {
                retryCount ++;
                
                if (retryCount == 0) {
                    retryDecryptWithEmptyKeys(sourceFile, targetFile);
                } else {
                    retryDecryptWithLongBlock(sourceFile, targetFile);
                }
            } else {
                throw ex;
            }
        } finally {
            fis.close();
        }
    }
    /**
     * Reached on the second padding failure. It sets the same state as retryDecryptWithEmptyKeys
     * and runs decryptFile again.
     */
    private void retryDecryptWithLongBlock(String sourceFile, String targetFile) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IOException, IllegalBlockSizeException, BadPaddingException, CryptoException {
        blockSize = 32;
        textKey = toSecretKey(new byte[] {});
        fileKey = toSecretKey(new byte[] {});
        decryptFile(sourceFile, targetFile);
        Log.i("", "");        
        
    }
    /**
     * Switches to a 32-character header, so getBufferSize reads 40 bytes. It rebuilds both keys
     * and calls decryptFile recursively, and a further padding failure comes back through the
     * retry check there.
     */
    private void retryDecryptWithEmptyKeys(String sourceFile, String targetFile) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, IOException, IllegalBlockSizeException, BadPaddingException, CryptoException {
        blockSize = 32;
        textKey = toSecretKey(new byte[] {});
        fileKey = toSecretKey(new byte[] {});
        decryptFile(sourceFile, targetFile);
        Log.i("", "");
    }

    /**
     * Reads one buffer of getBufferSize bytes, decrypts it with textKey, and strips the fill
     * characters that padTo added.
     */
    private String readDecryptedText(InputStream fis)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        
        ByteArrayOutputStream baos = null;
        try {
        baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[getBufferSize()];
        fis.read(buffer);
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        
        decryptStream(bais, baos, textKey);
        String text = new String(baos.toByteArray());
        return removePadding(text);
        } finally {
            if (baos != null) {
                baos.close();
            }
        }
    }

    /**
     * Gives the encrypted length of a blockSize-byte header plus one block of DES padding: 8 gives
     * 16 bytes and 32 gives 40.
     */
    private int getBufferSize() {
        return blockSize / 8 * 8 + 8;
    }

    public void encryptFile(String sourceFile, String targetFile)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        // writeEncryptedFile closes this stream.
        InputStream fis = new FileInputStream(sourceFile);
        writeEncryptedFile(fis, targetFile);
    }

    public void writeEncryptedFile(InputStream inputStream, String targetFile)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, IOException {

        OutputStream ciphertext = new FileOutputStream(targetFile);
        try {
            // The header comes first, and both parts go to the same stream. encryptStream leaves
            // ciphertext open, so it is closed only here.
            writeEncryptedText(padding, ciphertext);
            encryptStream(inputStream, ciphertext, fileKey);
        } finally {
            inputStream.close();
            ciphertext.close();
        }
    }

    public void writeEncryptedText(String text, OutputStream ciphertext)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException, IOException {

        Cipher ec = Cipher.getInstance("DES");
        ec.init(Cipher.ENCRYPT_MODE, textKey);
        byte[] result = ec.doFinal(text.getBytes());
        Log.i("", result.length + "");
        // The header text is padded or cut to blockSize characters before encryption. For
        // single-byte characters, its ciphertext length then matches getBufferSize.
        text = padTo(text, blockSize);
        byte[] bytes = text.getBytes("UTF-8");
        InputStream is = new ByteArrayInputStream(bytes);

        encryptStream(is, ciphertext, textKey);
    }

    private static void decryptStream(InputStream in, OutputStream out, Key key)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        Cipher ci = Cipher.getInstance("DES");
        ci.init(Cipher.DECRYPT_MODE, key);
        // Closing cout finishes the cipher and closes out, so the last block reaches out only in
        // the finally.
        CipherOutputStream cout = new CipherOutputStream(out, ci);

        byte[] buffer = new byte[1024];
        int r;
        try {
            while ((r = in.read(buffer)) > 0) {
                cout.write(buffer, 0, r);
            }
        } finally {
            cout.close();
            in.close();
        }
    }

    private static void encryptStream(InputStream inputStream, OutputStream outputStream, Key key)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        Cipher ec = Cipher.getInstance("DES");
        ec.init(Cipher.ENCRYPT_MODE, key);
        // Reading cin yields ciphertext. outputStream stays open so further parts can follow.
        CipherInputStream cin = new CipherInputStream(inputStream, ec);
        byte[] buffer = new byte[1024];
        int r;
        try {
            while ((r = cin.read(buffer)) > 0) {
                outputStream.write(buffer, 0, r);
            }
        } finally {
            cin.close();
            inputStream.close();
        }
    }

    /**
     * Leaves padding itself unchanged and cuts longer text to paddingLength. Shorter text is
     * filled with the character after its last one, so "abb" padded to 4 gives "abbc". The method
     * reads the last character, so source must not be empty.
     */
    public String padTo(String source, int paddingLength) {
        if (!source.equals(padding)) {
            if (source.length() > paddingLength) {
                return source.substring(0, paddingLength);
            } else {
                char[] paddingChars = new char[paddingLength - source.length()];
                char lastChar = source.charAt(source.length() - 1);
                for (int i = 0; i < paddingLength - source.length(); i++) {
                    paddingChars[i] = (char) (lastChar + 1);
                }
                source += String.valueOf(paddingChars);
            }
        }

        return source;
    }

    /**
     * Drops the trailing run of characters equal to the last one, so "abbc" gives "abb". Returns
     * null when every character is the same, unless the text equals padding, which is returned
     * unchanged.
     */
    private String removePadding(String content) {
        if (!padding.equals(content)) {
            final int length = content.length();
            char lastChar = content.charAt(length - 1);
            int i = length - 1;
            for (; i >= 0; i--) {
                char currentChar = content.charAt(i);
                if (currentChar != lastChar) {
                    break;
                }
            }
            return i < 0 ? null : content.substring(0, i + 1);
        } else {
            return content;
        }
    }
    
    public class CryptoException extends Exception {
        private static final long serialVersionUID = -2283421600474680713L;
    }
    
    public class KeyException extends Exception {
        private static final long serialVersionUID = -3219971844082243401L;
    }
}

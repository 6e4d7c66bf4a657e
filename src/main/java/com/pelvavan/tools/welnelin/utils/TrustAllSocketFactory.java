/*
 * Subclasses the Apache SSLSocketFactory but makes sockets from its own TLS SSLContext. That
 * context is initialised with the platform default trust managers, obtained by passing a null
 * KeyStore; the truststore given to the constructor goes only to the superclass. Layered sockets
 * are checked against the superclass hostname verifier before being returned.
 */
package com.pelvavan.tools.welnelin.utils;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {

    /**
     * Initialised before the constructor body runs; getInstance can throw
     * NoSuchAlgorithmException, which is why the constructor declares it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        TrustManager[] tms = tmf.getTrustManagers();
        sslContext.init(null, tms, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
            UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws an IOException on a host mismatch, so a socket that fails the check never
        // reaches the caller. Plain sockets from createSocket() do not pass through this check.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

}

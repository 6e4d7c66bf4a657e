/*
 * Sends authenticated Atom requests to the Google Docs feed: createFolder posts a folder entry and
 * uploadFile posts raw content. Both get their connection from openConnection2, which throws
 * NotAuthenticatedException until GoogleAuth holds a token, so login must happen first.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class DocsClient {
	private static final String DOCS_FEED_URL = "https://docs.google.com/feeds/default/private/full";
	private static DocsClient instance;
	private Context context;

	/**
	 * The context from the first call is kept and reused by every later call.
	 */
	public static DocsClient getInstance(Context context) {
		if (instance == null) {
			instance = new DocsClient(context);
		}
		return instance;
	}

	private DocsClient(Context context) {
		this.context = context;
	}

	/**
	 * The folderName argument is not used; the entry title is always WelneLin. IO errors are
	 * printed rather than thrown, so callers see only NotAuthenticatedException.
	 */
	public void createFolder(String folderName) throws NotAuthenticatedException {
		// Creates the WelneLin folder
		try {
			byte[] body = ("<?xml version='1.0' encoding='UTF-8'?>" + "<entry xmlns=\"http://www.w3.org/2005/Atom\">"
					+ "<category scheme=\"http://schemas.google.com/g/2005#kind\"" + " term=\"http://schemas.google.com/docs/2007#folder\"/>" + "<title>WelneLin" + "</title>"
					+ "</entry>").getBytes();
			HttpsURLConnection conn = openConnection2(DOCS_FEED_URL, "POST", body.length);
			conn.getOutputStream().write(body);
			conn.getOutputStream().flush();
			conn.getOutputStream().close();
			// The response code is only printed, so a rejected request still returns normally.
			int status = conn.getResponseCode();
			System.out.println(status);
			conn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the GData headers, 60-second timeouts and output mode; the caller writes the body and
	 * reads the response.
	 */
	private HttpsURLConnection openConnection2(String httpUrl, String method, long contentLength) throws IOException, NotAuthenticatedException {
		// All requests must be authenticated
		if (GoogleAuth.getAuthToken(context) == null) {
			throw new NotAuthenticatedException();
		}
		URL url = new URL(httpUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
		conn.setRequestMethod(method);
		conn.setRequestProperty("Host", "docs.google.com");
		conn.setRequestProperty("Authorization", "GoogleLogin auth=" + GoogleAuth.getAuthToken(context));
		conn.setRequestProperty("GData-Version", "3.0");
		conn.setRequestProperty("Content-Type", "application/atom+xml");
		conn.setRequestProperty("Content-Length", contentLength + "");
		conn.setDoOutput(true);
		conn.setReadTimeout(60000);
		conn.setConnectTimeout(60000);
		return conn;
	}

	public void uploadFile(String fileName, String contentType, String content) throws NotAuthenticatedException, IOException {
		// The length uses the default charset, as does the OutputStreamWriter below, so the
		// declared and sent byte counts agree.
		HttpsURLConnection conn = openConnection2(DOCS_FEED_URL, "POST", content.getBytes().length);
		// Form-encodes the name, e.g. "my file.txt" becomes "my+file.txt".
		conn.setRequestProperty("Slug", URLEncoder.encode(fileName, "utf-8"));
		// Replaces the Atom content type set by openConnection2 with the caller's type.
		conn.setRequestProperty("Content-Type", contentType);
		conn.setRequestProperty("Accept-Language", "zh-cn");
		OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
		out.write(content);
		out.flush();
		out.close();
		int status = conn.getResponseCode();
		conn.disconnect();
		// Any 2xx passes, e.g. 201 gives 2; 404 gives 4 and throws. The connection is already
		// closed here.
		if (status / 100 != 2) {
			throw new IOException("Upload failed with HTTP status " + status);
		}
	}
}

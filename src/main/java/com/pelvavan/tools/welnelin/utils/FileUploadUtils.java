package com.pelvavan.tools.welnelin.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传：把一个本地文件以 multipart/form-data（字段名 file）POST 到给定地址，返回服务器的应答文本
 */
public class FileUploadUtils {

	private static final int TIMEOUT = 60 * 1000;
	private static final String LINE_END = "\r\n";
	private static final String FIELD_NAME = "file";

	/**
	 * @param url 上传地址
	 * @param path 本地文件路径
	 * @param headers 附加的请求头，可为 null
	 * @return 应答内容
	 * @throws IOException 文件读取失败、连接失败或服务器返回非 200
	 */
	public static String upload(String url, String path, Map<String, String> headers)
			throws IOException {
		File file = new File(path);
		String boundary = "----WelnelinBoundary" + System.currentTimeMillis();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					if (header.getValue() != null) {
						conn.setRequestProperty(header.getKey(), header.getValue());
					}
				}
			}
			OutputStream out = conn.getOutputStream();
			StringBuilder head = new StringBuilder();
			head.append("--").append(boundary).append(LINE_END);
			head.append("Content-Disposition: form-data; name=\"").append(FIELD_NAME)
					.append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
			head.append("Content-Type: application/octet-stream").append(LINE_END);
			head.append(LINE_END);
			out.write(head.toString().getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buf = new byte[8 * 1024];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
			out.flush();
			out.close();

			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code);
			}
			InputStream is = conn.getInputStream();
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int n;
				while ((n = is.read(buf)) != -1) {
					bos.write(buf, 0, n);
				}
				return bos.toString("UTF-8");
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}

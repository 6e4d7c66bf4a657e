/*
 * Stand-in for the network-disk vendor servers that com.talmelio's disks call (system property
 * welnelin.disk.root replaces their scheme and host, see TalmeLio.apiUrl), which cannot be reached
 * here. A JDK HttpServer on 127.0.0.1 answering the Baidu PCS calls of com.talmelio.baidu.BaiduDisk
 * and the Sina VDisk calls of com.talmelio.sina.SinaVDisk, each in the JSON that its client reads.
 * Baidu PCS:
 * - /oauth/2.0/authorize: the sign-in page is a plain stand-in that signs in at once and redirects
 *   to the app's redirect_uri with #access_token=...&expires_in=... (implicit grant);
 * - /oauth/2.0/token: a fresh token (client credentials);
 * - /rest/2.0/pcs/quota?method=info: quota and bytes used;
 * - /rest/2.0/pcs/file: upload (multipart part "file"), list, download, delete. Files are stored
 *   for real, per token, in memory; a file is known by its name in the app folder.
 * Sina VDisk (path /, the call in the m and a parameters; answers err_code, 0 for success, data and
 * dologid, the account's count of changes):
 * - auth/get_token: signs in an account that the test added (addVDiskAccount); a wrong password is
 *   refused; a fresh token per sign-in. user/keep_token keeps it;
 * - file/get_quota: quota and bytes used by the account's files;
 * - dir/get_dirid_with_path, dir/create_dir: folders in the root;
 * - file/upload_file (multipart part "file", replacing a file of the same name in the folder),
 *   dir/getlist, file/get_file_info, file/delete_file. Files are stored per account, in memory;
 *   get_file_info gives the address /vdisk/file/<id>?token=... to download one from.
 * Other calls get the error answer of their disk.
 */
package com.talmelio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiskServer implements HttpHandler {

	private static final long QUOTA = 2L * 1024 * 1024 * 1024;

	private static class StoredFile {
		long id;
		byte[] data;
		long ctime;
		String md5;
		/** 上传时的文件名和所在目录（微盘用） */
		String name;
		long dirId;
	}

	/** 新浪微盘的帐号：密码、根下的目录（路径 → id）和改动次数（dologid） */
	private static class VDiskAccount {
		String password;
		final Map<String, Long> dirs = new HashMap<String, Long>();
		long dologid;
	}

	private static final String VDISK_FILE_PATH = "/vdisk/file/";

	private HttpServer mServer;
	/** 令牌 → 用户；用户 → 文件名 → 文件 */
	private final Map<String, String> mTokens = new HashMap<String, String>();
	private final Map<String, Map<String, StoredFile>> mDisks = new HashMap<String, Map<String, StoredFile>>();
	/** 微盘帐号名 → 帐号（帐号名即用户） */
	private final Map<String, VDiskAccount> mVDiskAccounts = new HashMap<String, VDiskAccount>();
	private long mNextId = 1000;

	/** Starts on a free port of 127.0.0.1. */
	public static DiskServer start() throws IOException {
		DiskServer server = new DiskServer();
		server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.mServer.createContext("/", server);
		server.mServer.start();
		return server;
	}

	/** The root to give welnelin.disk.root. */
	public String getRoot() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	/** Adds a Sina VDisk account that signs in with the given password. */
	public synchronized void addVDiskAccount(String account, String password) {
		VDiskAccount vdiskAccount = new VDiskAccount();
		vdiskAccount.password = password;
		mVDiskAccounts.put(account, vdiskAccount);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			synchronized (this) {
				dispatch(exchange);
			}
		} catch (Exception e) {
			e.printStackTrace();
			answer(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
		}
	}

	private void dispatch(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		if (path.equals("/") && query.containsKey("m")) {
			vdisk(exchange, query);
			return;
		}
		if (path.startsWith(VDISK_FILE_PATH)) {
			String user = mTokens.get(query.get("token"));
			sendFile(exchange, mVDiskAccounts.containsKey(user)
					? findFile(mDisks.get(user), path.substring(VDISK_FILE_PATH.length())) : null);
			return;
		}
		if (path.equals("/oauth/2.0/authorize")) {
			String token = newToken("user-" + query.get("client_id"));
			String location = query.get("redirect_uri") + "#expires_in=2592000&access_token=" + token
					+ "&session_secret=x&scope=netdisk";
			exchange.getResponseHeaders().set("Location", location);
			answer(exchange, 302, "text/html", new byte[0]);
			return;
		}
		if (path.equals("/oauth/2.0/token")) {
			JSONObject o = new JSONObject();
			o.put("access_token", newToken("user-" + query.get("client_id")));
			o.put("expires_in", 2592000);
			json(exchange, o);
			return;
		}
		String user = mTokens.get(query.get("access_token"));
		if (user == null) {
			JSONObject error = new JSONObject();
			error.put("error_code", 110);
			error.put("error_msg", "Access token invalid or no longer valid");
			json(exchange, error);
			return;
		}
		Map<String, StoredFile> files = mDisks.get(user);
		String method = query.get("method");
		if (path.equals("/rest/2.0/pcs/quota") && "info".equals(method)) {
			JSONObject o = new JSONObject();
			o.put("quota", QUOTA);
			o.put("used", usedBytes(files));
			o.put("request_id", requestId());
			json(exchange, o);
		} else if (path.equals("/rest/2.0/pcs/file") && "upload".equals(method)) {
			StoredFile f = receiveFile(exchange);
			String name = fileName(query.get("path"));
			files.put(name, f);
			JSONObject o = fileJson(query.get("path"), name, f);
			json(exchange, o);
		} else if (path.equals("/rest/2.0/pcs/file") && "list".equals(method)) {
			JSONArray list = new JSONArray();
			String dir = query.get("path");
			for (Map.Entry<String, StoredFile> e : files.entrySet()) {
				list.put(fileJson(dir + e.getKey(), e.getKey(), e.getValue()));
			}
			JSONObject o = new JSONObject();
			o.put("list", list);
			o.put("request_id", requestId());
			json(exchange, o);
		} else if (path.equals("/rest/2.0/pcs/file") && "download".equals(method)) {
			sendFile(exchange, files.get(fileName(query.get("path"))));
		} else if (path.equals("/rest/2.0/pcs/file") && "delete".equals(method)) {
			JSONObject o = new JSONObject();
			if (files.remove(fileName(query.get("path"))) == null) {
				o.put("error_code", 31066);
				o.put("error_msg", "file does not exist");
			} else {
				o.put("request_id", requestId());
			}
			json(exchange, o);
		} else {
			JSONObject error = new JSONObject();
			error.put("error_code", 3);
			error.put("error_msg", "Unsupported openapi method");
			json(exchange, error);
		}
	}

	/** 新浪微盘的调用 */
	private void vdisk(HttpExchange exchange, Map<String, String> query) throws Exception {
		String call = query.get("m") + "/" + query.get("a");
		JSONObject data = new JSONObject();
		if (call.equals("auth/get_token")) {
			VDiskAccount account = mVDiskAccounts.get(query.get("account"));
			if (account == null || !account.password.equals(query.get("password"))) {
				vdiskError(exchange, 2, "account or password is wrong");
				return;
			}
			data.put("token", newToken(query.get("account")));
			vdiskAnswer(exchange, data, account);
			return;
		}
		String token = query.get("token");
		String user = mTokens.get(token);
		VDiskAccount account = mVDiskAccounts.get(user);
		if (account == null) {
			vdiskError(exchange, 1, "token is invalid");
			return;
		}
		Map<String, StoredFile> files = mDisks.get(user);
		if (call.equals("user/keep_token")) {
			vdiskAnswer(exchange, data, account);
		} else if (call.equals("file/get_quota")) {
			data.put("used", usedBytes(files));
			data.put("total", QUOTA);
			vdiskAnswer(exchange, data, account);
		} else if (call.equals("dir/get_dirid_with_path")) {
			Long dirId = account.dirs.get(query.get("path"));
			if (dirId == null) {
				vdiskError(exchange, 3, "dir does not exist");
			} else {
				data.put("id", dirId);
				vdiskAnswer(exchange, data, account);
			}
		} else if (call.equals("dir/create_dir")) {
			String dir = "/" + query.get("create_name") + "/";
			if (account.dirs.containsKey(dir)) {
				vdiskError(exchange, 6, "dir already exists");
			} else {
				account.dirs.put(dir, mNextId);
				data.put("dir_id", mNextId++);
				account.dologid++;
				vdiskAnswer(exchange, data, account);
			}
		} else if (call.equals("file/upload_file")) {
			long dirId = Long.parseLong(query.get("dir_id"));
			if (!account.dirs.containsValue(dirId)) {
				vdiskError(exchange, 3, "dir does not exist");
			} else {
				StoredFile f = receiveFile(exchange);
				f.dirId = dirId;
				files.put(dirId + "/" + f.name, f);
				account.dologid++;
				vdiskAnswer(exchange, data, account);
			}
		} else if (call.equals("dir/getlist")) {
			JSONArray list = new JSONArray();
			for (StoredFile f : files.values()) {
				if (String.valueOf(f.dirId).equals(query.get("dir_id"))) {
					JSONObject item = new JSONObject();
					item.put("id", f.id);
					item.put("name", f.name);
					item.put("ctime", f.ctime);
					item.put("byte", f.data.length);
					item.put("md5", f.md5);
					item.put("url", getRoot() + VDISK_FILE_PATH + f.id);
					list.put(item);
				}
			}
			data.put("list", list);
			vdiskAnswer(exchange, data, account);
		} else if (call.equals("file/get_file_info") || call.equals("file/delete_file")) {
			StoredFile f = findFile(files, query.get("fid"));
			if (f == null) {
				vdiskError(exchange, 3, "file does not exist");
			} else if (call.equals("file/delete_file")) {
				files.values().remove(f);
				account.dologid++;
				vdiskAnswer(exchange, data, account);
			} else {
				data.put("id", f.id);
				data.put("name", f.name);
				data.put("ctime", f.ctime);
				data.put("size", f.data.length);
				data.put("s3_url", getRoot() + VDISK_FILE_PATH + f.id + "?token=" + token);
				vdiskAnswer(exchange, data, account);
			}
		} else {
			vdiskError(exchange, 1, "unsupported call " + call);
		}
	}

	private static void vdiskAnswer(HttpExchange exchange, JSONObject data, VDiskAccount account) throws IOException,
			JSONException {
		JSONObject o = new JSONObject();
		o.put("err_code", 0);
		o.put("data", data);
		o.put("dologid", account.dologid);
		json(exchange, o);
	}

	private static void vdiskError(HttpExchange exchange, int code, String message) throws IOException, JSONException {
		JSONObject o = new JSONObject();
		o.put("err_code", code);
		o.put("err_msg", message);
		json(exchange, o);
	}

	/** 按 id 找文件，没有时为 null */
	private static StoredFile findFile(Map<String, StoredFile> files, String id) {
		for (StoredFile f : files.values()) {
			if (String.valueOf(f.id).equals(id)) {
				return f;
			}
		}
		return null;
	}

	private static long usedBytes(Map<String, StoredFile> files) {
		long used = 0;
		for (StoredFile f : files.values()) {
			used += f.data.length;
		}
		return used;
	}

	private static void sendFile(HttpExchange exchange, StoredFile f) throws IOException {
		if (f == null) {
			answer(exchange, 404, "text/plain", "file does not exist".getBytes("UTF-8"));
		} else {
			answer(exchange, 200, "application/octet-stream", f.data);
		}
	}

	private String newToken(String user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		mTokens.put(token, user);
		if (!mDisks.containsKey(user)) {
			mDisks.put(user, new LinkedHashMap<String, StoredFile>());
		}
		return token;
	}

	private static JSONObject fileJson(String path, String name, StoredFile f) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("fs_id", f.id);
		o.put("path", path.substring(0, path.lastIndexOf('/') + 1) + name);
		o.put("size", f.data.length);
		o.put("ctime", f.ctime);
		o.put("mtime", f.ctime);
		o.put("md5", f.md5);
		o.put("isdir", 0);
		o.put("request_id", requestId());
		return o;
	}

	/** 文件在应用目录下的名字（路径的最后一段） */
	private static String fileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private static long requestId() {
		return System.nanoTime() & 0xffffffffL;
	}

	private static String md5(byte[] data) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(data);
		return String.format("%032x", new BigInteger(1, digest));
	}

	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	/** 取 multipart 请求里第一个文件部分：内容和文件名，编上 id、上传时间和 MD5 */
	private StoredFile receiveFile(HttpExchange exchange) throws Exception {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] body = readAll(exchange.getRequestBody());
		String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
		if (boundary.indexOf(';') >= 0) {
			boundary = boundary.substring(0, boundary.indexOf(';'));
		}
		boundary = "--" + boundary.replace("\"", "").trim();
		byte[] b = boundary.getBytes("ISO-8859-1");
		int start = indexOf(body, b, 0);
		int headersEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start) + 4;
		int end = indexOf(body, ("\r\n" + boundary).getBytes("ISO-8859-1"), headersEnd);
		StoredFile f = new StoredFile();
		f.data = new byte[end - headersEnd];
		System.arraycopy(body, headersEnd, f.data, 0, f.data.length);
		String headers = new String(body, start, headersEnd - start, "UTF-8");
		int nameStart = headers.indexOf("filename=\"") + 10;
		if (nameStart >= 10) {
			f.name = headers.substring(nameStart, headers.indexOf('"', nameStart));
		}
		f.id = mNextId++;
		f.ctime = System.currentTimeMillis() / 1000;
		f.md5 = md5(f.data);
		return f;
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		for (int i = from; i <= data.length - pattern.length; i++) {
			int j = 0;
			while (j < pattern.length && data[i + j] == pattern[j]) {
				j++;
			}
			if (j == pattern.length) {
				return i;
			}
		}
		throw new IllegalArgumentException("no multipart boundary");
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	private static void json(HttpExchange exchange, JSONObject o) throws IOException {
		answer(exchange, 200, "application/json; charset=utf-8", o.toString().getBytes("UTF-8"));
	}

	private static void answer(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

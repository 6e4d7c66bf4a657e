/*
 * Baidu cloud disk client. Every remote address goes through apiUrl so its host can be redirected,
 * and each request sends the stored session token as access_token. Methods that need a token first
 * call checkToken, which throws NeedAuthException when no token is stored and refreshes the token
 * when it has expired. Login uses the WEB flow: getWebAuthInfo opens AuthActivity on the OAuth
 * page, and getTokenFromCallbackUrl turns the returned url into a Token. Uploads go to
 * BaiduUploadManager, with a BaiduUploadListener wrapping the caller's listener.
 */
package com.talmelio.baidu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.brivino.talmelio.R;
import com.talmelio.AuthActivity;
import com.talmelio.AuthType;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.Token;
import com.talmelio.UploadManager;
import com.talmelio.WebAuthAppType;
import com.talmelio.TalmeLio;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduDisk extends TalmeLio {
	private static final String APP_KEY = "YOUR_BAIDU_APP_KEY";
	private static final String SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";
	/**
	 * Implicit-grant authorize url whose %s is filled with APP_KEY in getWebAuthInfo; the token
	 * comes back inside the redirect url.
	 */
	private static final String API_AUTH = "http://openapi.baidu.com/oauth/2.0/authorize?"
			+ "response_type=token&client_id=%s&scope=netdisk&display=mobile";
	private static final String API_FILE = "https://pcs.baidu.com/rest/2.0/pcs/file";
	private static final String API_QUOTA = "https://pcs.baidu.com/rest/2.0/pcs/quota";
	/**
	 * Client-credentials token url; refreshToken fills its two %s with APP_KEY and then
	 * SECRET_KEY.
	 */
	private static final String API_TOKEN = "https://openapi.baidu.com/oauth/2.0/token?"
			+ "grant_type=client_credentials&client_id=%s&client_secret=%s";
	/**
	 * Folder listed by getSimpleFileList; BaiduUploadManager writes its own copy of the same path
	 * into the upload url.
	 */
	private static final String APP_DIR = "/apps/超级理财/";

	public BaiduDisk(Context context) {
		super(context, WebAuthAppType.APP_BAIDU);
	}

	@Override
	public DiskSize getDiskSize() throws NeedAuthException {
		checkToken();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "info"));
		params.add(new BasicNameValuePair("access_token", getSession()
				.getStoredToken().getValue()));
		JSONObject obj = HttpJsonClient.requestJson(params, apiUrl(API_QUOTA));
		if (obj != null) {
			try {
				// A response that carries error_code is treated as an auth failure, not as a parse
				// error.
				if (!obj.isNull("error_code")) {
					throw new NeedAuthException();
				}
				long quota = obj.getLong("quota");
				long used = obj.getLong("used");
				DiskSize size = new DiskSize(used, quota);
				return size;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Reached when the request returns null, or when quota or used is missing or not a number.
		return DiskSize.zero();
	}

	@Override
	public boolean login(String key, String ticket, String fileSide) {
		return false;
	}

	@Override
	public FileInfo getFullFileInfo(FileInfo simpleFileInfo)
			throws NeedAuthException {
		return simpleFileInfo;
	}

	@Override
	public UploadManager uploadFileAsync(String localPath, String remotePath,
			UploadManager.UploadListener uploadCallBackUi,
			boolean deleteDirectlyWhenFinished) throws NeedAuthException {
		UploadManager.UploadListener callback = new BaiduUploadListener(this, uploadCallBackUi,
				deleteDirectlyWhenFinished, localPath);
		// The upload address is passed as the url, and the local path serves as both the upload
		// path and the file name source for the remote path.
		UploadManager requester = new BaiduUploadManager(this, mContext,
				BaiduUploadManager.getUploadUrl(this, localPath), localPath, "file", callback, localPath);
		return requester;
	}

	@Override
	public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
		checkToken();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "delete"));
		params.add(new BasicNameValuePair("access_token", getSession()
				.getStoredToken().getValue()));
		params.add(new BasicNameValuePair("path", fileInfo.getRemotePath()));
		JSONObject obj = HttpJsonClient.requestJson(params, apiUrl(API_FILE));
		// Success is judged only by whether request_id is present in the response.
		return obj != null && !obj.isNull("request_id");
	}

	private void checkToken() throws NeedAuthException {
		Token token = getSession().getStoredToken();
		if (token == null) {
			throw new NeedAuthException();
		} else {
			if (token.isExpire()) {
				// refreshToken stores a new token only if its request succeeds; otherwise callers
				// go on with the stored expired token.
				refreshToken();
			}
		}
	}

	@Override
	public List<FileInfo> getSimpleFileList(FileInfo simpleFileInfo)
			throws NeedAuthException {
		checkToken();
		List<FileInfo> files = new ArrayList<FileInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "list"));
		params.add(new BasicNameValuePair("order", "desc"));
		params.add(new BasicNameValuePair("by", "time"));
		params.add(new BasicNameValuePair("access_token", getSession()
				.getStoredToken().getValue()));
		// The path sent is always APP_DIR, so the listing is of that folder.
		params.add(new BasicNameValuePair("path", APP_DIR));
		JSONObject obj = HttpJsonClient.requestJson(params, apiUrl(API_FILE));
		if (obj != null) {
			if (!obj.isNull("list")) {
				JSONArray contents;
				try {
					contents = obj.getJSONArray("list");
					if (contents != null) {
						for (int i = 0; i < contents.length(); i++) {
							JSONObject c = contents.getJSONObject(i);
							FileInfo info = new FileInfo(this);
							info.setId(c.getLong("fs_id"));
							info.setByteSize(c.getLong("size"));
							info.setRemotePath(c.getString("path"));
							// ctime is in seconds and FileInfo takes milliseconds; for example,
							// 1400000000 becomes 1400000000000.
							info.setCreateTime(c.getLong("ctime") * 1000L);
							info.setName(CommonUtils.getFileName(info
									.getRemotePath()));
							info.setMd5(c.getString("md5"));
							// Each entry gets a ready download url that carries the current token,
							// and downloadFile later uses it as rawUrl.
							info.setRawUrl(getDownloadUrl(info.getRemotePath()));
							files.add(info);
						}
					}
				} catch (JSONException e) {
				    // One malformed entry aborts the whole listing as NeedAuthException, and
				    // entries already parsed are discarded.
				    throw new NeedAuthException();
                }

			}
		}
		return files;
	}

	private String getDownloadUrl(String remotePath) {
		String downloadUrl = null;
		try {
			// Only the path is URL-encoded, as UTF-8; the token is appended as it is. The catch
			// cannot fire in practice because UTF-8 is always supported.
			downloadUrl = apiUrl(API_FILE).concat("?method=download&access_token=")
					.concat(getSession().getStoredToken().getValue())
					.concat("&path=")
					.concat(URLEncoder.encode(remotePath, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return downloadUrl;
	}

	@Override
	public FileInfo ensureRootDirExist(String rootDir) throws NeedAuthException {
		return null;
	}

	@Override
	public AuthType getAuthType() {
		return AuthType.WEB;
	}

	@Override
	public Intent getWebAuthInfo() {
		Intent intent = new Intent(mContext, AuthActivity.class);
		intent.putExtra("app_key_name", "client_id");
		intent.putExtra("app_key_value", APP_KEY);
		intent.putExtra("callback_param_name", "redirect_uri");
		// apiUrl is applied to the formatted auth url too, so a configured root also replaces the
		// openapi.baidu.com host here.
		intent.putExtra("url", apiUrl(String.format(API_AUTH, APP_KEY)));
		intent.putExtra("extra_key_talmelio_type", this.getWebAuthAppType());
		return intent;
	}

	@Override
	public Token getTokenFromCallbackUrl(String url) {
		// 百度回调把参数放在#之后，替换成?以便按查询参数解析
		url = url.replaceAll("#", "?");
		// For example, ...#access_token=abc&expires_in=2592000 becomes
		// ...?access_token=abc&expires_in=2592000 and parses as query parameters.
		Uri uri = Uri.parse(url);
		String token = uri.getQueryParameter("access_token");
		// Default of 5 minutes (300000 ms). It is kept when expires_in is missing or not a number,
		// because Long.valueOf(null) also throws NumberFormatException.
		long validityPeriod = 1000 * 60 * 5;
		String expireTimeStr = uri.getQueryParameter("expires_in");
		try {
			// expires_in is in seconds; for example, 2592000 gives 2592000000 ms, which is added
			// to the current time below.
			long expireTime = Long.valueOf(expireTimeStr) * 1000;
			validityPeriod = expireTime;
		} catch (NumberFormatException e) {
		}

		return new Token(token, System.currentTimeMillis() + validityPeriod);
	}

	@Override
	public void refreshToken() {
		String formater = API_TOKEN;
		String requestUrl = apiUrl(String.format(formater, APP_KEY, SECRET_KEY));
		// No separate parameters are sent; the grant type and credentials are already in the url.
		JSONObject obj = HttpJsonClient.requestJson(null, requestUrl);
		if (obj != null) {
			try {
				String token = obj.getString("access_token");
				// Converted to an absolute expiry time in milliseconds, as getTokenFromCallbackUrl
				// does.
				long expire = obj.getLong("expires_in") * 1000;
				Token newToken = new Token(token, System.currentTimeMillis()
						+ expire);
				getSession().storeToken(newToken);
			} catch (JSONException e) {
				// If a field is missing, the previously stored token is left unchanged.
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getName() {
		return mContext.getString(R.string.baidu_disk);
	}

	@Override
	public int getIcon() {
		return R.drawable.disk_baidu_icon;
	}

}

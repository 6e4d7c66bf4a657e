/*
 * Connects a remote cloud-disk HTTP API to the TalmeLio base class. It covers logging in with a
 * signed request, keeping the session token alive, listing, inspecting, uploading and deleting
 * files under a named root directory, and reading the quota. Each public operation first calls
 * checkToken, which logs in again with the stored WebAppUser when no token or dologid is held, and
 * throws NeedAuthException if that fails. Responses are JSON objects in which err_code 0 means
 * success, and several calls send the server's dologid value back and store the newer one it
 * returns. Keep-alive runs as a loop: a background task pings the server, then a Handler message
 * ten minutes later starts the next task, until unKeepLive sets the stop flag.
 */
package com.talmelio.sina;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.brivino.talmelio.R;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.Token;
import com.talmelio.UploadManager;
import com.talmelio.WebAppUser;
import com.talmelio.TalmeLio;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SinaVDisk extends TalmeLio {
	private static final String APP_SECRET = "YOUR_APP_SECRET";
	private static final String APP_KEY = "YOUR_APP_KEY";
	private static final String TAG = "VDiskUtils";
	
	public static final int ERR_CODE_NO_SDCARD = 1000;
	/**
	 * Server err_code that getErrorDesc turns into the localized out-of-space message; every other
	 * code gets the generic unknown-error text.
	 */
	public static final int ERR_CODE_NO_SPACE = 7;

	private static final String API_URL_LOGIN = "http://openapi.vdisk.me/?m=auth&a=get_token";
	private static final String API_URL_KEEP = "http://openapi.vdisk.me/?m=user&a=keep_token";
	private static final String API_URI_GET_QUOTA = "http://openapi.vdisk.me/?m=file&a=get_quota";
	private static final String API_URL_GET_DIR_BY_PATH = "http://openapi.vdisk.me/?m=dir&a=get_dirid_with_path";
	private static final String API_URL_DIR = "http://openapi.vdisk.me/?m=dir&a=create_dir";
	private static final String API_URI_GET_FILE_INFO = "http://openapi.vdisk.me/?m=file&a=get_file_info";
	private static final String API_URL_GET_LIST  = "http://openapi.vdisk.me/?m=dir&a=getlist";
	private static final String API_URL_UPLOAD = "http://openapi.vdisk.me/?m=file&a=upload_file";
	private static final String API_URI_DELETE_FILE = "http://openapi.vdisk.me/?m=file&a=delete_file";
	
	/**
	 * Session token set only by a successful login; while it is null, checkToken forces a fresh
	 * login before any operation.
	 */
	String mToken;
	/**
	 * Value -1 means none has been received yet. keepToken, deleteFile and the upload completion
	 * overwrite it with the server's latest value, and most requests echo it back.
	 */
	long mDologid = -1;
	/**
	 * Checked by the Handler each time the delay elapses; once unKeepLive sets it, no further
	 * keep-alive round is started.
	 */
	boolean isStopKeepToken = false;
	
	private AsyncTask<Void, Void, Void> mKeepLiveTask;
	
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that constructs
     * this object; each delayed message starts another keep-alive task unless stopping was
     * requested.
     */
    private Handler mKeepTokenHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!isStopKeepToken) {
                sendKeepTokenMessage();
            }
        }
    };

    /**
     * Runs keepToken off the main thread, then schedules the next round from onPostExecute. The
     * task is kept in a field so that unKeepLive can cancel it.
     */
    final void sendKeepTokenMessage() {
    	mKeepLiveTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				keepToken();
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				delayKeepToken();
			}
		};
    	mKeepLiveTask.execute();
    }

    final void delayKeepToken() {
        // 10 * 60 * 1000 = 600000 ms, so a keep-alive request goes out every ten minutes, the same
        // span used for the token expiry stored at login.
        mKeepTokenHandler.sendEmptyMessageDelayed(0, 10 * 60 * 1000);
    }
	
	@Override
	public void unKeepLive() {
		// Acts only when a token exists. A cancelled AsyncTask skips onPostExecute, so no new
		// delay is posted, while a message already queued is stopped by the flag.
		if (mToken != null) {
			isStopKeepToken = true;
			if (mKeepLiveTask != null){
				mKeepLiveTask.cancel(true);
				mKeepLiveTask = null;
			}
		}		
	}
	
	@Override
	public void keepLive() {
		sendKeepTokenMessage();
	}
	
	public SinaVDisk(Context context) {
		super(context, 2);
	}

	@Override
	public boolean login(String userName, String password, String extra) {
		if (userName == null || password == null) {
			return false;
		}
		
        long time = System.currentTimeMillis();
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        paramList.add(new BasicNameValuePair("account", userName));
        paramList.add(new BasicNameValuePair("password", password));
        paramList.add(new BasicNameValuePair("appkey", APP_KEY));
        paramList.add(new BasicNameValuePair("time", time+""));
        paramList.add(new BasicNameValuePair("app_type", extra.equals("1")? "sinat":"local"));

        // The signed string joins account, appkey, password and time as a query string in that
        // order and is passed to getHash with the secret; app_type is sent but is not part of this
        // string.
        String src = "account=" + userName + "&appkey=" + APP_KEY + "&password=" + password + "&time=" + time;
        String s = getHash(src, APP_SECRET);
        Log.i(TAG, "s=" + s);
        paramList.add(new BasicNameValuePair("signature", s));

        JSONObject json = HttpJsonClient.requestJson(paramList, apiUrl(API_URL_LOGIN));
        try {
            if (json != null) {
                int errCode = json.getInt("err_code");
                Log.i(TAG, "errCode=" + errCode);
                if (errCode == 0) {
                    JSONObject jo = json.getJSONObject("data");
                    if (jo != null) {
                        mToken = jo.getString("token");
                        
                        WebAppUser webAppUser = new WebAppUser();
                        webAppUser.setPassword(password);
                        webAppUser.setName(userName);
                        webAppUser.setExtra(extra);
                        setWebAppUser(webAppUser);
                        
                        // Persists the credentials and the token with an expiry of now plus ten
                        // minutes, so refreshToken and checkToken can log in again later.
                        getSession().storeWebAppUser(webAppUser)
                        .storeToken(new Token(mToken, 10 * 60 * 1000 + System.currentTimeMillis()));
                        
                        // keepToken runs on the calling thread here, so login makes a second
                        // blocking request to obtain a dologid before it returns.
                        keepToken();
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
		return false;
	}
	
	/**
	 * Sends the current token to the keep endpoint. On err_code 0 it records the returned dologid;
	 * on any other code or a JSON error it leaves the state unchanged.
	 */
	final void keepToken() {
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        paramList.add(new BasicNameValuePair("token", mToken));

        JSONObject json = HttpJsonClient.requestJson(paramList, apiUrl(API_URL_KEEP));
        try {
            if (json != null) {
                int errCode = json.getInt("err_code");
                if (errCode == 0) {
                    mDologid = json.getInt("dologid");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void refreshToken() {
		// Repeats login with the remembered credentials and ignores its result; it does nothing
		// when no user is stored.
		WebAppUser user = getWebAppUser();
		if (user != null) {
			login(user.getName(), user.getPassword(), user.getExtra());
		}
	}
	
	/**
	 * The argument only tags which operation failed: 3 upload, 1 listing, 4 file info, 8 delete, 5
	 * directory, 6 quota. A held token whose dologid is still -1 also triggers a login.
	 */
	private void checkToken(int errorCode) throws NeedAuthException {
		if (mToken == null || mDologid == -1) {
			WebAppUser webAppUser = getWebAppUser();
			if (webAppUser == null || login(webAppUser.getName(), webAppUser.getPassword(), webAppUser.getExtra()) == false) {
				throw new NeedAuthException(errorCode);
			}
		}
	}
	
	final String getErrorDesc(int errCode) {
		String errDesc;
		switch (errCode) {
		case ERR_CODE_NO_SPACE:
			errDesc = mContext.getString(R.string.sync_err_code_no_space);
			break;  
		default :
			errDesc = mContext.getString(R.string.sync_err_code_unknown);
			break;
		}
		return errDesc;
	}
	
	@Override
	public UploadManager uploadFileAsync(final String localFilePath, final String dirName,
			final UploadManager.UploadListener listener, final boolean isDeleteLocalFileWhenEnd)
			throws NeedAuthException {
		// Authentication is checked up front, but the upload URL is built later, when
		// UploadManager calls getUrl, using the token and dologid current at that moment.
		checkToken(3);
		UploadManager.UploadListener uploadListener = new UploadManager.UploadListener() {
			@Override
			public void onUploading(long uploadSize, long totalSize) {
				listener.onUploading(uploadSize, totalSize);
			}

			@Override
			public void onEnd(boolean isSuccess, String desc) {
				// A null response is reported as a failure with an empty description, and on this
				// path the local file is kept.
				if (desc == null) {
					desc = "";
					isSuccess = false;
					listener.onEnd(isSuccess, desc);
				} else {
					Log.i(TAG, desc);
					try {
						JSONObject json = new JSONObject(desc);
						if (json != null) {
							int errCode = json.getInt("err_code");
							// On success the listener gets the raw JSON text, otherwise the
							// localized error text. If dologid is missing, getLong throws and the
							// catch reports failure with the raw text even when err_code was 0.
							isSuccess = (errCode == 0);
							mDologid = json.getLong("dologid");
							listener.onEnd(isSuccess, isSuccess? desc: getErrorDesc(errCode));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onEnd(false, desc);
					}
					
					// Runs whenever the server returned some text, whether or not the upload
					// succeeded.
					if (isDeleteLocalFileWhenEnd) {
						FileUtils.deleteFile(localFilePath);
					}
				}
			}

			@Override
			public void onNetworkError() {
				if (listener != null) {
					listener.onNetworkError();
				}
			}
		};

		UploadManager uploadManager = new UploadManager(mContext, null,
				localFilePath, "file", uploadListener) {
			@Override
			protected String getUrl() {
				try {
					FileInfo dirTree = ensureRootDirExist(dirName);
					if (dirTree != null) {
						StringBuilder urlBuilder = new StringBuilder();
						urlBuilder.append(apiUrl(API_URL_UPLOAD));
						urlBuilder.append("&token=").append(mToken);
						urlBuilder.append("&dologid=").append(mDologid);
						urlBuilder.append("&cover=").append("yes");
						urlBuilder.append("&dir_id=").append(dirTree.getId());
						return urlBuilder.toString();
					}
				} catch (NeedAuthException e) {
					e.printStackTrace();
				}
				return null;
			}
		};
		return uploadManager;
	}
	
	@Override
	public List<FileInfo> getSimpleFileList(FileInfo dirTree) throws NeedAuthException {
		checkToken(1);
		List<FileInfo> tree = new ArrayList<FileInfo>();
	    List<NameValuePair> paramList = new ArrayList<NameValuePair>();
	    paramList.add(new BasicNameValuePair("dir_id", dirTree.getId()+""));
	    paramList.add(new BasicNameValuePair("token", mToken));
	    JSONObject json = HttpJsonClient.requestJson(paramList, apiUrl(API_URL_GET_LIST));
	    if (json != null) {
	        try {
	            final int errorCode = (Integer) json.getInt("err_code");
	            if (errorCode == 0) {
	                JSONObject folder = (JSONObject) json.getJSONObject("data");
	                if (folder != null) {
	                	JSONArray list = folder.getJSONArray("list");
	                    if (list != null) {
	                        for (int i = 0; i < list.length(); ++i) {
	                            folder = list.getJSONObject(i);
	                            FileInfo vd = new FileInfo(this);
	                            vd.setId(folder.getLong("id"));
	                            vd.setName((String) folder.getString("name"));
	                            // ctime arrives in seconds; multiplying by 1000 gives
	                            // milliseconds, e.g. 1500000000 becomes 1500000000000.
	                            vd.setCreateTime(folder.getLong("ctime") * 1000l);
	                            vd.setByteSize(folder.getLong("byte"));
	                            vd.setMd5(folder.getString("md5"));
	                            String url = folder.getString("url");
	                            // replaceAll takes a regex, so the four escaped backslashes match
	                            // one literal backslash; a\b becomes a/b?token=T for token T.
	                            vd.setUrl(url.replaceAll("\\\\", "/").concat("?token=").concat(mToken));
								tree.add(vd);
	                        }
	                    }
	                }
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	    }

		return tree;
	}

	@Override
	public FileInfo getFullFileInfo(FileInfo source) throws NeedAuthException {
		checkToken(4);
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("fid", source.getId() + ""));
		paramList.add(new BasicNameValuePair("token", mToken));
		paramList.add(new BasicNameValuePair("dologid", "" + mDologid));
		JSONObject json = HttpJsonClient.requestJson(paramList,
				apiUrl(API_URI_GET_FILE_INFO));
		if (json != null) {
			try {
				if (json.getInt("err_code") == 0) {
					JSONObject jo = json.getJSONObject("data");
					if (jo != null) {
						source.setId(jo.getLong("id"));
						source.setName(jo.getString("name"));
						source.setCreateTime(jo.getLong("ctime") * 1000l);
						source.setByteSize(jo.getLong("size"));
						String rawUrl = jo.getString("s3_url");
						source.setRawUrl(rawUrl.replaceAll("\\\\", "/"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return source;
	}

	@Override
	public boolean deleteFile(FileInfo info) throws NeedAuthException {
		checkToken(8);
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		paramList.add(new BasicNameValuePair("fid", info.getId() + ""));
		paramList.add(new BasicNameValuePair("token", mToken));
		paramList.add(new BasicNameValuePair("dologid", "" + mDologid));
		JSONObject json = HttpJsonClient.requestJson(paramList,
				apiUrl(API_URI_DELETE_FILE));
		if (json != null) {
			try {
				if (json.getInt("err_code") == 0) {
					mDologid =  json.getLong("dologid");
					return true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public FileInfo ensureRootDirExist(String dirName)
			throws NeedAuthException {
		checkToken(5);
		int dirId = getDirId(dirName, mToken, mDologid);;
		if (dirId == 0) {
	        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
	        paramList.add(new BasicNameValuePair("create_name", dirName));
	        paramList.add(new BasicNameValuePair("parent_name", ""));
	        paramList.add(new BasicNameValuePair("parent_id", "0"));
	        paramList.add(new BasicNameValuePair("dologid", "" + mDologid));
	        paramList.add(new BasicNameValuePair("token", mToken));

	        JSONObject json = HttpJsonClient.requestJson(paramList, apiUrl(API_URL_DIR));
	        try {
	            if (json != null) {
	            	int errCode = json.getInt("err_code");
	                if (errCode == 0) {
	                    json = json.getJSONObject("data");
	                    if (json != null) {
	                    	dirId = json.getInt("dir_id");
	                    }
	                } else if (errCode == 6) {
	                	dirId = getDirId(dirName, mToken, mDologid);
	                }
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
		}

		FileInfo tree = null;
		if (dirId != 0) {
			tree = new FileInfo(this);
			tree.setId(dirId);
			tree.setName(dirName);
			// The remote path is the name with a leading slash, e.g. Backup becomes /Backup.
			tree.setRemotePath((new StringBuilder()).append("/").append(dirName)
					.toString());
		}
		return tree;
	}

	@Override
	public DiskSize getDiskSize() throws NeedAuthException {
		checkToken(6);
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        paramList.add(new BasicNameValuePair("token", mToken));

        JSONObject json = HttpJsonClient.requestJson(paramList, apiUrl(API_URI_GET_QUOTA));
        if (json != null) {
            try {
                int errCode = json.getInt("err_code");
                if (errCode == 0) {
                    JSONObject jo = json.getJSONObject("data");
                    if (jo != null) {
                    	long used = jo.getLong("used");
                    	long total = jo.getLong("total");
                    	return new DiskSize(used, total);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
	}
	
    /**
     * Static, so the token and dologid are passed in. It returns 0 for a null path or token, an
     * error code, or a JSON error, so callers read 0 as not found. The path is wrapped in slashes:
     * photos becomes /photos/, while /photos/ is left as it is.
     */
    private static int getDirId(String path, String token, long dologid) {
    	int dirId = 0;
        if (path == null || token == null) {
            return dirId;
        }

        if (!(path.startsWith("/")))
            path = "/" + path;
        if (!(path.endsWith("/"))) {
            path += "/";
        }

        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        paramList.add(new BasicNameValuePair("path", path));
        paramList.add(new BasicNameValuePair("dologid", "" + dologid));
        paramList.add(new BasicNameValuePair("token", token));

        JSONObject json = HttpJsonClient.requestJson(paramList,
                apiUrl(API_URL_GET_DIR_BY_PATH));
        try {
            if (json != null) {
                int errCode = json.getInt("err_code");
                if (errCode == 0) {
                    json = json.getJSONObject("data");
                    if (json != null) {
                    	dirId = json.getInt("id");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dirId;
    }

	@Override
	public int getIcon() {
		return R.drawable.vdisk_icon;
	}

	@Override
	public String getName() {
		// The display name comes from string resources, so it follows the device locale.
		return mContext.getString(R.string.disk_name_sina);
	}
	
}

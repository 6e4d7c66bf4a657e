/*
 * Client for the remote account-sharing API. Most methods post form parameters carrying the
 * application key "k" to one endpoint, then turn the reply into model objects and deliver them
 * through an ILogicCallback. XML replies are read by an XmlDataHandler whose mappings name an
 * element, a target property and its type. Feedback and logout use a plain string request instead.
 * The session is a cookie string kept in mUserCookieInfo and, for auto-login, persisted through
 * ConfigManager. Login, register and profile refresh it from Set-Cookie headers, and the list,
 * comment, share, profile and icon-upload calls send it back as a Cookie header.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvavan.tools.framework.BaseSimpleHttpRequest;
import com.pelvavan.tools.framework.IHttpRequest;
import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.framework.StringHttpRequest;
import com.pelvavan.tools.framework.XmlDataHandler;
import com.pelvavan.tools.framework.XmlHttpRequest;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.global.VersionManager;
import com.pelvavan.tools.welnelin.logic.AbstractWebLogic;
import com.pelvavan.tools.welnelin.logic.ILogicCallback;
import com.pelvavan.tools.welnelin.logic.IServerLogic;
import com.pelvavan.tools.welnelin.logic.exception.ApiException;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.ServerAccountRecord;
import com.pelvavan.tools.welnelin.model.ServerApiResult;
import com.pelvavan.tools.welnelin.model.ServerComment;
import com.pelvavan.tools.welnelin.model.ServerUser;
import com.pelvavan.tools.welnelin.utils.FileUploadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/**
 * One shared instance serves all callers, so the session cookie held here is common to every
 * request made through it.
 */
public class ServerLogicImpl extends AbstractWebLogic implements IServerLogic{

	/**
	 * Filled by the first getInstance call; later calls return it whatever Context they pass.
	 */
	private static IServerLogic instance = null;

	private Context mContext = null;

	/**
	 * In-memory session cookie built by updateUserCookieInfo from Set-Cookie values joined with
	 * ';'. It takes precedence over the persisted token, and logout sets it back to null.
	 */
	private String mUserCookieInfo = null;


	static IServerLogic getInstance(Context context) {
		if (instance == null) {
			// The Context from this first call is the one every later request uses.
			instance = new ServerLogicImpl(context);
		}
		return instance;
	}

	private ServerLogicImpl(Context context) {
		mContext = context;
	}


	@Override
	public void getCommentList(int accountRecordId,
			final ILogicCallback<List<ServerComment>> logicCallback) {
		// Each mapping ties an XML child element to a ServerComment property and its type; for
		// example, element Content fills the String property content.
		XmlDataHandler xmlHandler = new XmlDataHandler();
		xmlHandler.putMapping("Content", "content:String");
		xmlHandler.putMapping("UserName", "userName:String");
		xmlHandler.putMapping("CreateAt", "createAt:String");
		xmlHandler.putMapping("UserPage", "userPage:String");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验
		params.add(new BasicNameValuePair("id", accountRecordId+""));		
		try {
			IHttpRequest<XmlDataHandler> request = new XmlHttpRequest(mContext, xmlHandler);
			BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlDataHandler xmlHandler) {
					// Each Comment element in the reply becomes one ServerComment in the list
					// handed to onSuccess.
					List<ServerComment> list = (List<ServerComment>)
					xmlHandler.parseList(ServerComment.class, "Comment", null);
					logicCallback.onSuccess(list);
				}
				@Override
				public void onException(Exception e) {
					logicCallback.onFailure(e);
				}
			};
			// Results come back through callback. Any exception thrown while creating or starting
			// the request is caught below, logged and reported through the same onFailure.
			request.post("http://server.example//api/".concat("commentlist"),
					params, getDefaultHeaderList(), callback);
		} catch (Exception e) {
			Logger.e(e);
			logicCallback.onFailure(e);
		}
	}

	@Override
	public void getShareList(int page, final ILogicCallback<List<ServerAccountRecord>> logicCallback) {
		XmlDataHandler xmlHandler = new XmlDataHandler();
		// The type after the colon drives conversion, so Money is read as a double and OccurAt as
		// a long.
		xmlHandler.putMapping("Id", "serverId:int");
		xmlHandler.putMapping("Category", "name:String");
		xmlHandler.putMapping("UserId", "userId:long");
		xmlHandler.putMapping("UserName", "userName:String");
		xmlHandler.putMapping("Money", "money:double");
		xmlHandler.putMapping("Gain", "gain:String");
		xmlHandler.putMapping("OccurAt", "occurAt:long");
		xmlHandler.putMapping("City", "cityName:String");
		xmlHandler.putMapping("UserIcon", "userIcon:String");
		xmlHandler.putMapping("CommentCount", "commentCount:int");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page+""));	// 第几页
		// The page size is fixed at 10 records per request.
		params.add(new BasicNameValuePair("size", "10"));	// 每页数量
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验

		try {
			IHttpRequest<XmlDataHandler> request = new XmlHttpRequest(mContext, xmlHandler);
			BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlDataHandler xmlHandler) {
					List<ServerAccountRecord> list = (List<ServerAccountRecord>)
					xmlHandler.parseList(ServerAccountRecord.class, "AccountRecord", null);
					logicCallback.onSuccess(list);
				}
				@Override
				public void onException(Exception e) {
					logicCallback.onFailure(e);
				}
			};
			request.post("http://server.example//api/".concat("sharelist"),
					params, getDefaultHeaderList(), callback);
		} catch (Exception e) {
			Logger.e(e);
			logicCallback.onFailure(e);
		}
	}

	/**
	 * 获取默认的带cookie的headerlist对象
	 */
	private List<Header> getDefaultHeaderList(){
		// Whatever getUserCookieToken returns is added unchanged, including when no login has
		// happened in this process.
		List<Header> headers = new ArrayList<Header>();
		// 带登录信息
		String userInfo = getUserCookieToken();
		headers.add(new BasicHeader("Cookie", userInfo));
		return headers;
	}

	@Override
	public void postComment(ServerComment comment, final ILogicCallback<Void> logicCallback) throws NetworkNotAvaliableException {
		// Only the Code element is mapped, so the reply is read purely as a ServerApiResult
		// status.
		XmlDataHandler xmlHandler = new XmlDataHandler();
		xmlHandler.putMapping("Code", "resultCode:int");
		IHttpRequest<XmlDataHandler> request  = new XmlHttpRequest(mContext,
				xmlHandler);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", comment.getContent()));
		params.add(new BasicNameValuePair("id", comment.getServerAccountRecordId()+""));
		params.add(new BasicNameValuePair("k", "123456"));
		BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
			@Override
			public void onComplete(HttpResponse response, XmlDataHandler xmlHandler) {
				ServerApiResult apiResult = xmlHandler.parseObject(ServerApiResult.class);
				int code = apiResult.getResultCode();
				// Code 0 means success. Any other code is wrapped in an ApiException so the caller
				// can read it.
				if (code == 0) {
					logicCallback.onSuccess(null);
				} else{
					logicCallback.onFailure(new ApiException(code));

				}
			}
			@Override
			public void onException(Exception e) {
				logicCallback.onFailure(e);
			}
		};
		// There is no try/catch here, unlike the list methods, so exceptions from creating or
		// posting the request, such as NetworkNotAvaliableException, reach the caller directly.
		List<Header> headers = getDefaultHeaderList();
		request.post("http://server.example//api/".concat("postcomment"),
				params, headers, callback);

	}

	@Override
	public void share(AccountRecord accountRecord,
			final ILogicCallback<Void> logicCallback) throws NetworkNotAvaliableException {
		XmlDataHandler xmlHandler = new XmlDataHandler();
		xmlHandler.putMapping("Code", "resultCode:int");
		IHttpRequest<XmlDataHandler> request  = new XmlHttpRequest(mContext,
				xmlHandler);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("category", accountRecord.getName()));
		params.add(new BasicNameValuePair("gain", accountRecord.getGain()));
		params.add(new BasicNameValuePair("money", accountRecord.getMoney()+""));
		params.add(new BasicNameValuePair("occur_at", accountRecord.getOccurAt()+""));
		// An empty string stands in for a missing address, so the address parameter is always
		// sent.
		String addressName = "";
		if (accountRecord.getAddress() != null) {
			addressName = accountRecord.getAddress().getName();
		}
		params.add(new BasicNameValuePair("address", addressName));
		params.add(new BasicNameValuePair("k", "123456"));
		BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
			@Override
			public void onComplete(HttpResponse response, XmlDataHandler xmlHandler) {
				ServerApiResult apiResult = xmlHandler.parseObject(ServerApiResult.class);
				int code = apiResult.getResultCode();
				if (code == 0) {
					logicCallback.onSuccess(null);
				} else{
					logicCallback.onFailure(new ApiException(code));
				}
			}
			@Override
			public void onException(Exception e) {
				logicCallback.onFailure(e);
			}
		};
		List<Header> headers = getDefaultHeaderList();
		request.post("http://server.example//api/".concat("share"),
				params, headers, callback);
	}

	@Override
	public void login(String username, String password, final boolean isAutoLoginNextTime,
			final ILogicCallback<ServerUser> callback) throws NetworkNotAvaliableException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验
		params.add(new BasicNameValuePair("name", username));
		params.add(new BasicNameValuePair("pass", password));

		XmlDataHandler handler = new XmlDataHandler();
		handler.putMapping("Code", "resultCode:int");
		handler.putMapping("Sessionid", "sessionId:String");
		handler.putMapping("UserName", "name:String");
		handler.putMapping("Email", "email:String");
		handler.putMapping("UserInfo", "userInfo:String");
		handler.putMapping("UserId", "id:long");

		BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {

			@Override
			public void onComplete(HttpResponse response, XmlDataHandler xmlHandler) {
				// The reply is mapped onto ServerUser, and the Code element, stored in resultCode,
				// decides the branch.
				ServerUser su = xmlHandler.parseObject(ServerUser.class);
				if(su.getResultCode() == 0){
					// Only a successful login stores the session. With isAutoLoginNextTime false,
					// the cookie is kept in memory and the persisted token is set to null.
					updateUserCookieInfo(isAutoLoginNextTime, response.getHeaders("Set-Cookie"));
					callback.onSuccess(su);
				}else{
					callback.onFailure(new ApiException(su.getResultCode()));
				}
			}

			@Override
			public void onException(Exception ex) {
				callback.onFailure(ex);
			}

		};
		IHttpRequest<XmlDataHandler> request = new XmlHttpRequest(mContext, handler);
		// No Cookie header is sent, because the session comes from this reply's Set-Cookie
		// headers.
		request.post("http://server.example//api/".concat("login"),
				params, null, httpCallback);
	}

	@Override
	public void getUserProfile(final ILogicCallback<ServerUser> callback)
			throws NetworkNotAvaliableException {
		// With a null callback nothing is sent, since there would be nowhere to report the result.
		if (callback != null) {
			String token = getUserCookieToken();
			// Without a session token no request is made, and the caller gets an ApiException with
			// code 100.
			if (token != null && !token.equals("")) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验

				XmlDataHandler handler = new XmlDataHandler();
				handler.putMapping("Code", "resultCode:int");
				handler.putMapping("UserName", "name:String");
				handler.putMapping("Email", "email:String");
				handler.putMapping("City", "cityName:String");
				handler.putMapping("UserId", "id:long");
				handler.putMapping("BigIcon", "bigIcon:String");
				handler.putMapping("SmallIcon", "smallIcon:String");
				handler.putMapping("SessionId", "sessionId:String");
				handler.putMapping("updateAt", "updateAt:String");
				handler.putMapping("lastLoginAt", "lastLoginAt:String");

				BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
					@Override
					public void onComplete(HttpResponse response,
							XmlDataHandler xmlHandler) {
						ServerUser su = xmlHandler.parseObject(ServerUser.class);
						if(su.getResultCode() == 0){
							ConfigManager cm = ConfigManager.getInstance(mContext);
							// The refreshed cookie is persisted only when a token was already
							// persisted, so the earlier auto-login choice carries over.
							updateUserCookieInfo(cm.getUserCookieToken() != null ? true : false, response.getHeaders("Set-Cookie"));
							callback.onSuccess(su);
						}else{
							callback.onFailure(new ApiException(su.getResultCode()));
						}
					}
					@Override
					public void onException(Exception ex) {
						callback.onFailure(ex);
					}
				};
				IHttpRequest<XmlDataHandler> request = new XmlHttpRequest(mContext, handler);
				request.post("http://server.example//api/".concat("profile"),
						params, getDefaultHeaderList(), httpCallback);
			}else{
				callback.onFailure(new ApiException(100));
			}
		}
	}

	@Override
	public void register(ServerUser user, final ILogicCallback<ServerUser> callback)
			throws NetworkNotAvaliableException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验
		params.add(new BasicNameValuePair("username", user.getName()));
		params.add(new BasicNameValuePair("password", user.getPassword()));
		params.add(new BasicNameValuePair("email", user.getEmail()));
		params.add(new BasicNameValuePair("city", user.getCityName()));

		XmlDataHandler handler = new XmlDataHandler();
		handler.putMapping("UserName", "name:String");
		handler.putMapping("Email", "email:String");
		handler.putMapping("Id", "id:int");
		handler.putMapping("LastUpdate", "lastUpdate:long");
		handler.putMapping("Code", "resultCode:int");
		handler.putMapping("Sessionid", "sessionId:String");

		// With a null callback the request is still posted, carrying a null HTTP callback.
		BaseSimpleHttpRequest.HttpCallback<XmlDataHandler> httpCallback = null;
		if (callback != null) {
			httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlDataHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlDataHandler result) {
					ServerUser su = result.parseObject(ServerUser.class);
					// A null parse result is reported as a NullPointerException instead of being
					// dereferenced.
					if (su != null) {
						int code = su.getResultCode();
						if (code != 0) {
							callback.onFailure(new ApiException(code));
						} else{
							// A newly registered session is always persisted for auto-login.
							updateUserCookieInfo(true, response.getHeaders("Set-Cookie"));
							callback.onSuccess(su);
						}
					} else {
						callback.onFailure(new NullPointerException());
					}
				}

				@Override
				public void onException(Exception ex) {
					if (callback != null) {
						callback.onFailure(ex);
					}
				}
			};
		}
		IHttpRequest<XmlDataHandler> request = new XmlHttpRequest(mContext, handler);
		request.post("http://server.example//api/".concat("register"),
				params, null, httpCallback);
	}

	/**
	 * 使用自己的cookie管理类
	 */
	private void updateUserCookieInfo(boolean isAutoLoginNextTime, Header[] cookies){
		// An absent or empty Set-Cookie list leaves both the in-memory and the persisted session
		// untouched.
		if(cookies == null || cookies.length <= 0)
			return;
		ConfigManager cm = ConfigManager.getInstance(mContext);
		String cookieStr = "";
		// Each header's full value gets a trailing ';'. For example, the values a=1 and b=2 give
		// "a=1;b=2;", which later becomes the Cookie header.
		for(Header cookie : cookies){
			cookieStr += cookie.getValue().concat(";");
		}
		mUserCookieInfo = cookieStr;
		cm.setUserCookieToken(isAutoLoginNextTime ? cookieStr : null);
	}

	private String getUserCookieToken(){
		// The in-memory session wins. Only when none exists, for example right after startup, is
		// the token persisted by an earlier auto-login used.
		return mUserCookieInfo != null ? mUserCookieInfo : ConfigManager
				.getInstance(mContext).getUserCookieToken();
	};

	@Override
	public void feedback(String content, String email,
			final ILogicCallback<String> logicCallback) throws NetworkNotAvaliableException{
		if (logicCallback != null) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验
			params.add(new BasicNameValuePair("ct", content));
			params.add(new BasicNameValuePair("em", email));
			params.add(new BasicNameValuePair("mo", email));
			params.add(new BasicNameValuePair("cv", VersionManager.getVersionName(mContext)));
			// The ov parameter carries the device product name and the SDK level joined by a
			// comma.
			params.add(new BasicNameValuePair("ov", Build.PRODUCT + "," + Build.VERSION.SDK.toString()));
			IHttpRequest<String> req = new StringHttpRequest(mContext);
			BaseSimpleHttpRequest.HttpCallback<String> callback = new BaseSimpleHttpRequest.HttpCallback<String>() {
				@Override
				public void onComplete(HttpResponse response, String res) {
					// The reply body must be exactly the text true. Anything else, including an
					// empty body, becomes an Exception whose message is the body.
					if("true".equals(res)){
						logicCallback.onSuccess(res);
					}else{
						logicCallback.onFailure(new Exception(res));
					}
					
				}
				@Override
				public void onException(Exception e) {
					logicCallback.onFailure(e);
				}
			};
			req.post("http://server.example//api/".concat("feedback"),
					params, null, callback);
		}

	}

	@Override
	public void logout() throws NetworkNotAvaliableException {
		// The persisted token is cleared before the request and the in-memory cookie only after
		// post returns, so an exception from post leaves mUserCookieInfo set. The request itself
		// carries no Cookie header.
		ConfigManager.getInstance(mContext).clearUserCookieToken();
		IHttpRequest<String> req = new StringHttpRequest(mContext);
		req.post("http://server.example//api/".concat("logout"),
				null, null, null);
		mUserCookieInfo = null;
	}
	@Override
	public void uploadUserIcon(final String path, final ILogicCallback<String> logicCallback) {
		// Returns silently when there is no path or no callback.
		if(path == null || logicCallback == null)
			return;
		// The no-argument Handler binds to the calling thread's Looper, so the callback runs on
		// the thread that called uploadUserIcon; that thread needs a Looper.
		final Handler handler = new Handler() {   
			@Override
			public void handleMessage(Message msg) {   // 在创建此Handler的线程上运行
				// The Bundle holds either error or result, so a missing error means the upload
				// returned a result.
				Exception error = (Exception) msg.getData().getSerializable("error");
				if (error != null) {
					logicCallback.onFailure(error);
				} else {
					logicCallback.onSuccess(msg.getData().getString("result"));
				}
			}   
		}; 
		// The upload runs on a new thread and hands its outcome back through the Handler as a
		// Message.
		new Thread(){
			@Override
			public void run() {
				Map<String, String> header = new HashMap<String, String>();
				header.put("Cookie", getUserCookieToken());
				Message msg = Message.obtain();
				Bundle data = new Bundle();
				try {
					// The application key goes in the query string here rather than as a form
					// field.
					String url = "http://server.example//api/".concat("uploadusericon").concat("?k=123456");
					String result = FileUploadUtils.upload(url, path,header);
					data.putString("result", result);
				} catch (IOException e) {
					data.putSerializable("error", e);
				}   
				msg.setData(data);   
				handler.sendMessage(msg);   
			}
		}.start();
	}

}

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
import com.pelvavan.tools.framework.XmlHandler;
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

public class ServerLogicImpl extends AbstractWebLogic implements IServerLogic{

	private static IServerLogic instance = null;

	private Context mContext = null;

	private String mUserCookieInfo = null;


	static IServerLogic getInstance(Context context) {
		if (instance == null) {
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
		XmlHandler xmlHandler = new XmlHandler();
		xmlHandler.put("Content", "content:String");
		xmlHandler.put("UserName", "userName:String");
		xmlHandler.put("CreateAt", "createAt:String");
		xmlHandler.put("UserPage", "userPage:String");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验
		params.add(new BasicNameValuePair("id", accountRecordId+""));		
		try {
			IHttpRequest<XmlHandler> request = new XmlHttpRequest(mContext, xmlHandler);
			BaseSimpleHttpRequest.HttpCallback<XmlHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlHandler xmlHandler) {
					List<ServerComment> list = (List<ServerComment>)
					xmlHandler.toList(ServerComment.class, "Comment", null);
					logicCallback.onSuccess(list);
				}
				@Override
				public void onException(Exception e) {
					logicCallback.onFailure(e);
				}
			};
			request.post("http://server.example//api/".concat("commentlist"),
					params, getDefaultHeaderList(), callback);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	@Override
	public void getShareList(int page, final ILogicCallback<List<ServerAccountRecord>> logicCallback) {
		XmlHandler xmlHandler = new XmlHandler();
		xmlHandler.put("Id", "serverId:int");
		xmlHandler.put("Category", "name:String");
		xmlHandler.put("UserId", "userId:long");
		xmlHandler.put("UserName", "userName:String");
		xmlHandler.put("Money", "money:double");
		xmlHandler.put("Gain", "gain:String");
		xmlHandler.put("OccurAt", "occurAt:long");
		xmlHandler.put("City", "cityName:String");
		xmlHandler.put("UserIcon", "userIcon:String");
		xmlHandler.put("CommentCount", "commentCount:int");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page+""));	// 第几页
		params.add(new BasicNameValuePair("size", "10"));	// 每页数量
		params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验

		try {
			IHttpRequest<XmlHandler> request = new XmlHttpRequest(mContext, xmlHandler);
			BaseSimpleHttpRequest.HttpCallback<XmlHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlHandler xmlHandler) {
					List<ServerAccountRecord> list = (List<ServerAccountRecord>)
					xmlHandler.toList(ServerAccountRecord.class, "AccountRecord", null);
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
		}
	}

	/**
	 * 获取默认的带cookie的headerlist对象
	 */
	private List<Header> getDefaultHeaderList(){
		List<Header> headers = new ArrayList<Header>();
		// 带登录信息
		String userInfo = getUserCookieToken();
		headers.add(new BasicHeader("Cookie", userInfo));
		return headers;
	}

	@Override
	public void postComment(ServerComment comment, final ILogicCallback<Void> logicCallback) throws NetworkNotAvaliableException {
		XmlHandler xmlHandler = new XmlHandler();
		xmlHandler.put("Code", "resultCode:int");
		IHttpRequest<XmlHandler> request  = new XmlHttpRequest(mContext,
				xmlHandler);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("content", comment.getContent()));
		params.add(new BasicNameValuePair("id", comment.getServerAccountRecordId()+""));
		params.add(new BasicNameValuePair("k", "123456"));
		BaseSimpleHttpRequest.HttpCallback<XmlHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
			@Override
			public void onComplete(HttpResponse response, XmlHandler xmlHandler) {
				ServerApiResult apiResult = xmlHandler.toSingle(ServerApiResult.class);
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
		request.post("http://server.example//api/".concat("postcomment"),
				params, headers, callback);

	}

	@Override
	public void share(AccountRecord accountRecord,
			final ILogicCallback<Void> logicCallback) throws NetworkNotAvaliableException {
		XmlHandler xmlHandler = new XmlHandler();
		xmlHandler.put("Code", "resultCode:int");
		IHttpRequest<XmlHandler> request  = new XmlHttpRequest(mContext,
				xmlHandler);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("category", accountRecord.getName()));
		params.add(new BasicNameValuePair("gain", accountRecord.getGain()));
		params.add(new BasicNameValuePair("money", accountRecord.getMoney()+""));
		params.add(new BasicNameValuePair("occur_at", accountRecord.getOccurAt()+""));
		String addressName = "";
		if (accountRecord.getAddress() != null) {
			addressName = accountRecord.getAddress().getName();
		}
		params.add(new BasicNameValuePair("address", addressName));
		params.add(new BasicNameValuePair("k", "123456"));
		BaseSimpleHttpRequest.HttpCallback<XmlHandler> callback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
			@Override
			public void onComplete(HttpResponse response, XmlHandler xmlHandler) {
				ServerApiResult apiResult = xmlHandler.toSingle(ServerApiResult.class);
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

		XmlHandler handler = new XmlHandler();
		handler.put("Code", "resultCode:int");
		handler.put("Sessionid", "sessionId:String");
		handler.put("UserName", "name:String");
		handler.put("Email", "email:String");
		handler.put("UserInfo", "userInfo:String");
		handler.put("UserId", "id:long");

		BaseSimpleHttpRequest.HttpCallback<XmlHandler> httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {

			@Override
			public void onComplete(HttpResponse response, XmlHandler xmlHandler) {
				ServerUser su = xmlHandler.toSingle(ServerUser.class);
				if(su.getResultCode() == 0){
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
		IHttpRequest<XmlHandler> request = new XmlHttpRequest(mContext, handler);
		request.post("http://server.example//api/".concat("login"),
				params, null, httpCallback);
	}

	@Override
	public void getUserProfile(final ILogicCallback<ServerUser> callback)
			throws NetworkNotAvaliableException {
		if (callback != null) {
			String token = getUserCookieToken();
			if (token != null && !token.equals("")) {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("k", "123456"));	// 应用KEY，服务端数据校验

				XmlHandler handler = new XmlHandler();
				handler.put("Code", "resultCode:int");
				handler.put("UserName", "name:String");
				handler.put("Email", "email:String");
				handler.put("City", "cityName:String");
				handler.put("UserId", "id:long");
				handler.put("BigIcon", "bigIcon:String");
				handler.put("SmallIcon", "smallIcon:String");
				handler.put("SessionId", "sessionId:String");
				handler.put("updateAt", "updateAt:String");
				handler.put("lastLoginAt", "lastLoginAt:String");

				BaseSimpleHttpRequest.HttpCallback<XmlHandler> httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
					@Override
					public void onComplete(HttpResponse response,
							XmlHandler xmlHandler) {
						ServerUser su = xmlHandler.toSingle(ServerUser.class);
						if(su.getResultCode() == 0){
							ConfigManager cm = ConfigManager.getInstance(mContext);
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
				IHttpRequest<XmlHandler> request = new XmlHttpRequest(mContext, handler);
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

		XmlHandler handler = new XmlHandler();
		handler.put("UserName", "name:String");
		handler.put("Email", "email:String");
		handler.put("Id", "id:int");
		handler.put("LastUpdate", "lastUpdate:long");
		handler.put("Code", "resultCode:int");
		handler.put("Sessionid", "sessionId:String");

		BaseSimpleHttpRequest.HttpCallback<XmlHandler> httpCallback = null;
		if (callback != null) {
			httpCallback = new BaseSimpleHttpRequest.HttpCallback<XmlHandler>() {
				@Override
				public void onComplete(HttpResponse response, XmlHandler result) {
					ServerUser su = result.toSingle(ServerUser.class);
					if (su != null) {
						int code = su.getResultCode();
						if (code != 0) {
							callback.onFailure(new ApiException(code));
						} else{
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
		IHttpRequest<XmlHandler> request = new XmlHttpRequest(mContext, handler);
		request.post("http://server.example//api/".concat("register"),
				params, null, httpCallback);
	}

	/**
	 * 使用自己的cookie管理类
	 */
	private void updateUserCookieInfo(boolean isAutoLoginNextTime, Header[] cookies){
		if(cookies == null || cookies.length <= 0)
			return;
		ConfigManager cm = ConfigManager.getInstance(mContext);
		String cookieStr = "";
		for(Header cookie : cookies){
			cookieStr += cookie.getValue().concat(";");
		}
		mUserCookieInfo = cookieStr;
		cm.setUserCookieToken(isAutoLoginNextTime ? cookieStr : null);
	}

	private String getUserCookieToken(){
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
			params.add(new BasicNameValuePair("ov", Build.PRODUCT + "," + Build.VERSION.SDK.toString()));
			IHttpRequest<String> req = new StringHttpRequest(mContext);
			BaseSimpleHttpRequest.HttpCallback<String> callback = new BaseSimpleHttpRequest.HttpCallback<String>() {
				@Override
				public void onComplete(HttpResponse response, String res) {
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
		ConfigManager.getInstance(mContext).clearUserCookieToken();
		IHttpRequest<String> req = new StringHttpRequest(mContext);
		req.post("http://server.example//api/".concat("logout"),
				null, null, null);
		mUserCookieInfo = null;
	}
	@Override
	public void uploadUserIcon(final String path, final ILogicCallback<String> logicCallback) {
		if(path == null || logicCallback == null)
			return;
		final Handler handler = new Handler() {   
			@Override
			public void handleMessage(Message msg) {   // 在创建此Handler的线程上运行
				logicCallback.onSuccess(msg.getData().getString("result"));
			}   
		}; 
		new Thread(){
			@Override
			public void run() {
				Map<String, String> header = new HashMap<String, String>();
				header.put("Cookie", getUserCookieToken());
				Message msg = Message.obtain();
				Bundle data = new Bundle();
				try {
					String url = "http://server.example//api/".concat("uploadusericon").concat("?k=123456");
					String result = FileUploadUtils.upload(url, path,header);
					data.putString("result", result);
				} catch (IOException e) {
					data.putString("result", e.toString());
				}   
				msg.setData(data);   
				handler.sendMessage(msg);   
			}
		}.start();
	}

}

package com.pelvavan.tools.taobao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.taobao.api.domain.Order;
import com.taobao.api.domain.Trade;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 淘宝开放平台：用户授权后得到的会话（存在偏好里），用它按页取“我买到的宝贝”交易。
 * 接口地址可用系统属性 welnelin.taobao.root（取数据）和 welnelin.taobao.auth.url（授权页）改为别的服务器。
 */
public class TaobaoUtils {

	private static final String KEY_TOP_SESSION = "taobao_top_session";

	private static final String APP_KEY = "YOUR_APP_KEY";

	private static final String TRADE_FIELDS = "tid,payment,seller_nick,end_time,orders.title";

	/** 会话无效或过期的错误码 */
	private static final int ERROR_CODE_INVALID_SESSION = 27;

	private static final int ERROR_CODE_SESSION_EXPIRED = 26;

	private static TaobaoUtils instance;

	private Activity mActivity;

	private PreferenceHelper mPreferences;

	private int mTradePageSize = 20;

	public static TaobaoUtils getInstance(Activity activity) {
		if (instance == null) {
			instance = new TaobaoUtils();
		}
		instance.mActivity = activity;
		instance.mPreferences = PreferenceHelper.create(activity);
		return instance;
	}

	private TaobaoUtils() {
	}

	private static String getApiUrl() {
		return System.getProperty("welnelin.taobao.root", "http://gw.api.taobao.com/router/rest");
	}

	private static String getAuthUrl() {
		return System.getProperty("welnelin.taobao.auth.url", "http://container.api.taobao.com/container?appkey=" + APP_KEY);
	}

	public void setTradePageSize(int pageSize) {
		mTradePageSize = pageSize;
	}

	private String getSession() {
		return mPreferences.getString(KEY_TOP_SESSION, null);
	}

	public boolean isNeedAuth() {
		return getSession() == null;
	}

	/**
	 * 打开淘宝授权页
	 */
	public void callAuthActivity() {
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getAuthUrl())));
	}

	/**
	 * 取第 pageNo 页（从 1 开始）买到的交易；没有会话或会话失效时抛出 NeedAuthException，网络失败时返回 null
	 */
	public List<Trade> getTradeList(long pageNo) throws NeedAuthException {
		String session = getSession();
		if (session == null) {
			throw new NeedAuthException();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("method", "taobao.trades.bought.get"));
		params.add(new BasicNameValuePair("app_key", APP_KEY));
		params.add(new BasicNameValuePair("session", session));
		params.add(new BasicNameValuePair("format", "json"));
		params.add(new BasicNameValuePair("v", "2.0"));
		params.add(new BasicNameValuePair("fields", TRADE_FIELDS));
		params.add(new BasicNameValuePair("page_no", String.valueOf(pageNo)));
		params.add(new BasicNameValuePair("page_size", String.valueOf(mTradePageSize)));
		JSONObject json = HttpJsonClient.getJson(params, getApiUrl());
		if (json == null) {
			return null;
		}
		try {
			if (json.has("error_response")) {
				int code = json.getJSONObject("error_response").optInt("code");
				if (code == ERROR_CODE_INVALID_SESSION || code == ERROR_CODE_SESSION_EXPIRED) {
					mPreferences.putString(KEY_TOP_SESSION, null);
					throw new NeedAuthException();
				}
				return null;
			}
			return parseTrades(json.getJSONObject("trades_bought_get_response"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static List<Trade> parseTrades(JSONObject response) throws JSONException {
		List<Trade> list = new ArrayList<Trade>();
		JSONObject trades = response.optJSONObject("trades");
		JSONArray array = trades == null ? null : trades.optJSONArray("trade");
		if (array == null) {
			return list;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Trade trade = new Trade();
			trade.setTid(item.getLong("tid"));
			trade.setPayment(item.getString("payment"));
			trade.setSellerNick(item.optString("seller_nick"));
			String endTime = item.optString("end_time", null);
			if (endTime != null) {
				try {
					trade.setEndTime(format.parse(endTime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			List<Order> orders = new ArrayList<Order>();
			JSONObject ordersJson = item.optJSONObject("orders");
			JSONArray orderArray = ordersJson == null ? null : ordersJson.optJSONArray("order");
			if (orderArray != null) {
				for (int j = 0; j < orderArray.length(); j++) {
					Order order = new Order();
					order.setTitle(orderArray.getJSONObject(j).optString("title"));
					orders.add(order);
				}
			}
			trade.setOrders(orders);
			list.add(trade);
		}
		return list;
	}
}

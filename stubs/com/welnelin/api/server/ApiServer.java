/*
 * Stand-in for the app's own web API server (the com.welnelin.api host whose root ApiUrl reads
 * from the system property welnelin.api.root), which cannot be reached here. A JDK HttpServer on
 * 127.0.0.1 that answers the paths of ApiUrl as the app's parsers read them (form posts, values
 * URL-encoded once more by the app, answers {"resultCode","resultText","data"}):
 * - accounts: register/login by e-mail or phone, verify codes (the code "sent" is kept here and
 *   read by getVerifyCode, as a user reads the mail), password change/reset, binding, profile,
 *   logout; sign-in is a plain stand-in: a token per login, nothing checked beyond the password;
 * - sync: what is pushed is stored per user and entity type and returned on pull (one page) after
 *   the given update time, with the pull's key names; deletions are kept and pulled as such;
 *   sync is for VIP members only (137 not VIP, 138 expired), as the app's error handling expects;
 * - VIP products and orders: a user becomes VIP only when the app reports a payment as complete,
 *   which it does only after the billing SDK (stand-in PayTask, unpaid unless a test sets it)
 *   answers paid;
 * - third-party data: a small catalogue; an authorisation sent by the app is stored, and its
 *   first sync adds the source's account book to the user's synced data;
 * - ads: none.
 */
package com.welnelin.api.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {

	/** 实体类型：推送/拉取路径名，及删除记录里的类型号（下标+1） */
	private static final String[] TYPES = { "accountrecord", "capitalaccount", "accountbook", "category",
			"category/relation", "workingfund", "recurrent", "place" };

	private static final long DAY = 24L * 3600 * 1000;

	private static class User {
		String email;
		String zone;
		String phone;
		String password;
		String name;
		String avatar;
		Integer gender;
		boolean emailValidated;
		boolean phoneValidated;
		long vipId;
		long vipStart;
		long vipEnd;
		final Map<String, Map<String, Item>> data = new HashMap<String, Map<String, Item>>();
		final List<Item> deleted = new ArrayList<Item>();
		final Map<Integer, JSONObject> thirdAuth = new HashMap<Integer, JSONObject>();
	}

	private static class Item {
		JSONObject value;
		long time;
	}

	private static class Order {
		String orderNo;
		String title;
		double amount;
		long createTime;
		long productId;
		User user;
		JSONObject payment;
	}

	private HttpServer mServer;
	private final List<User> mUsers = new ArrayList<User>();
	private final Map<String, User> mTokens = new HashMap<String, User>();
	private final Map<String, String> mCodes = new HashMap<String, String>();
	private final Map<String, Order> mOrders = new HashMap<String, Order>();
	private final JSONArray mProducts = new JSONArray();
	private final JSONArray mThirdData = new JSONArray();
	private int mCodeSeed = 100000;

	/** Starts on a free port of 127.0.0.1. */
	public static ApiServer start() throws IOException {
		ApiServer server = new ApiServer();
		server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.mServer.createContext("/", server);
		server.mServer.start();
		server.initCatalogue();
		return server;
	}

	/** The root to give welnelin.api.root. */
	public String getRoot() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	/** The last verify code sent to an e-mail address or phone number (what the user receives). */
	public synchronized String getVerifyCode(String account) {
		return mCodes.get(account);
	}

	private void initCatalogue() {
		try {
			mProducts.put(product(1, "VIP会员一个月", 10, null, 31));
			mProducts.put(product(2, "VIP会员一年", 98, Double.valueOf(120), 366));
			mThirdData.put(thirdData(11, "淘宝", "tb_nick"));
			mThirdData.put(thirdData(10, "京东", "jd_pin"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private JSONObject product(long id, String description, double current, Double original, int days)
			throws JSONException {
		JSONObject price = new JSONObject();
		price.put("current", current);
		if (original != null) {
			price.put("original", original.doubleValue());
		}
		JSONObject p = new JSONObject();
		p.put("id", id);
		p.put("description", description);
		p.put("price", price);
		p.put("days", days);
		return p;
	}

	private JSONObject thirdData(int dataType, String name, String userFlag) throws JSONException {
		JSONObject t = new JSONObject();
		t.put("dataType", dataType);
		t.put("dataTypeName", name);
		t.put("userFlag", userFlag);
		t.put("authUrl", getRoot() + "/thirdauth/login?dataType=" + dataType);
		return t;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] answer;
		String contentType = "application/json; charset=utf-8";
		try {
			if (path.startsWith("/thirdauth/")) {
				// 第三方登录页的替身：登录后在 cookie 里写入该来源的 userFlag
				answer = thirdLoginPage(exchange);
				contentType = "text/html; charset=utf-8";
			} else {
				Map<String, String> params = readForm(exchange);
				String token = exchange.getRequestHeaders().getFirst("token");
				JSONObject result;
				synchronized (this) {
					result = dispatch(path, params, token);
				}
				answer = result.toString().getBytes("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
			answer = ("{\"resultCode\":500,\"resultText\":\"" + e.toString().replace('"', '\'') + "\"}")
					.getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private byte[] thirdLoginPage(HttpExchange exchange) throws Exception {
		String query = exchange.getRequestURI().getQuery();
		int dataType = Integer.parseInt(query.substring(query.indexOf('=') + 1));
		JSONObject t = findThirdData(dataType);
		String flag = t.getString("userFlag");
		exchange.getResponseHeaders().add("Set-Cookie", flag + "=user" + dataType + "; Path=/");
		return ("<html><body>" + t.getString("dataTypeName") + "</body></html>").getBytes("UTF-8");
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) != -1) {
			buf.write(b, 0, n);
		}
		String body = new String(buf.toByteArray(), "UTF-8");
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			if (eq < 0) {
				// 值为 null 时只发名字
				params.put(URLDecoder.decode(pair, "UTF-8"), null);
			} else {
				// 表单解码一次，应用自己又编码过一次
				String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return params;
	}

	private static JSONObject result(int code, String text, Object data) throws JSONException {
		JSONObject r = new JSONObject();
		r.put("resultCode", code);
		r.put("resultText", text);
		r.put("data", data == null ? JSONObject.NULL : data);
		return r;
	}

	private static JSONObject ok(Object data) throws JSONException {
		return result(1, "OK", data);
	}

	private JSONObject dispatch(String path, Map<String, String> p, String token) throws JSONException {
		// 不需要登录的
		if (path.equals("/api/code/email")) {
			return sendCode(p.get("email"));
		} else if (path.equals("/api/code/phone")) {
			return sendCode(p.get("phone"));
		} else if (path.equals("/api/user/account/register/email")) {
			return register(p.get("email"), null, null, p.get("password"), p.get("code"));
		} else if (path.equals("/api/user/account/register/phone")) {
			return register(null, p.get("zone"), p.get("phone"), p.get("password"), p.get("code"));
		} else if (path.equals("/api/user/account/login/email")) {
			return login(findByEmail(p.get("email")), p.get("password"));
		} else if (path.equals("/api/user/account/login/phone")) {
			return login(findByPhone(p.get("phone")), p.get("password"));
		} else if (path.equals("/api/user/account/password/email/update")) {
			return resetPassword(findByEmail(p.get("email")), p.get("email"), p.get("password"), p.get("code"));
		} else if (path.equals("/api/user/account/password/phone/update")) {
			return resetPassword(findByPhone(p.get("phone")), p.get("phone"), p.get("password"), p.get("code"));
		} else if (path.equals("/api/ad/detail")) {
			return ok(null);
		} else if (path.equals("/api/vip/product/list")) {
			return ok(mProducts);
		} else if (path.equals("/api/thirddata/list")) {
			return ok(mThirdData);
		} else if (path.equals("/api/thirddata/detail")) {
			return ok(findThirdData(Integer.parseInt(p.get("dataType"))));
		}

		User user = token == null ? null : mTokens.get(token);
		if (path.equals("/api/user/account/logout")) {
			if (user == null) {
				return result(7, "account not logged in", null);
			}
			mTokens.remove(token);
			return ok(null);
		}
		if (user == null) {
			return result(6, "not authorised", null);
		}
		if (path.equals("/api/user/account/detail")) {
			return ok(auth(user, token));
		} else if (path.equals("/api/user/account/password/update")) {
			if (!user.password.equals(p.get("oldPassword"))) {
				return result(129, "wrong old password", null);
			}
			if (!validPassword(p.get("newPassword"))) {
				return result(29, "bad password", null);
			}
			user.password = p.get("newPassword");
			return ok(null);
		} else if (path.equals("/api/user/account/phone/bind")) {
			if (!checkCode(p.get("phone"), p.get("code"))) {
				return result(23, "bad code", null);
			}
			user.zone = p.get("zone");
			user.phone = p.get("phone");
			user.phoneValidated = true;
			return ok(null);
		} else if (path.equals("/api/user/account/email/bind")) {
			if (!checkCode(p.get("email"), p.get("code"))) {
				return result(23, "bad code", null);
			}
			user.email = p.get("email");
			user.emailValidated = true;
			return ok(null);
		} else if (path.equals("/api/user/profile/update")) {
			// 没给的项保持不变
			if (p.get("name") != null) {
				user.name = p.get("name");
			}
			if (p.get("gender") != null) {
				user.gender = Integer.valueOf(p.get("gender"));
			}
			if (p.get("avatarObjectKey") != null) {
				user.avatar = p.get("avatarObjectKey");
			}
			return ok(profile(user));
		} else if (path.equals("/api/order/generate")) {
			return generateOrder(user, p);
		} else if (path.equals("/api/payment/param/generate")) {
			Order order = mOrders.get(p.get("orderNo"));
			if (order == null || order.user != user) {
				return result(7, "no such order", null);
			}
			return ok("partner=\"welnelin\"&out_trade_no=\"" + order.orderNo + "\"&total_fee=\"" + order.amount
					+ "\"&subject=\"" + order.title + "\"");
		} else if (path.equals("/api/payment/complete")) {
			return completePayment(user, p);
		} else if (path.startsWith("/api/thirddata/")) {
			return thirdData(user, path, p);
		} else if (path.startsWith("/api/sync/")) {
			if (user.vipEnd == 0) {
				return result(137, "not VIP", null);
			}
			if (user.vipEnd <= System.currentTimeMillis()) {
				return result(138, "VIP expired", null);
			}
			return sync(user, path, p);
		}
		return result(404, "unknown path " + path, null);
	}

	private JSONObject sendCode(String account) throws JSONException {
		if (account == null || account.length() == 0) {
			return result(9, "no account", null);
		}
		mCodeSeed += 7919;
		mCodes.put(account, String.valueOf(100000 + mCodeSeed % 900000));
		return ok(null);
	}

	private boolean checkCode(String account, String code) {
		return code != null && code.equals(mCodes.get(account));
	}

	private static boolean validPassword(String password) {
		return password != null && password.length() >= 6;
	}

	private JSONObject register(String email, String zone, String phone, String password, String code)
			throws JSONException {
		String account = email != null ? email : phone;
		if ((email != null ? findByEmail(email) : findByPhone(phone)) != null) {
			return result(4, "account exists", null);
		}
		if (!checkCode(account, code)) {
			return result(23, "bad code", null);
		}
		if (!validPassword(password)) {
			return result(29, "bad password", null);
		}
		User user = new User();
		user.email = email;
		user.emailValidated = email != null;
		user.zone = zone;
		user.phone = phone;
		user.phoneValidated = phone != null;
		user.password = password;
		user.name = account;
		mUsers.add(user);
		return newSession(user);
	}

	private JSONObject login(User user, String password) throws JSONException {
		if (user == null) {
			return result(7, "account doesn't exist", null);
		}
		if (!user.password.equals(password)) {
			return result(29, "bad password", null);
		}
		return newSession(user);
	}

	private JSONObject resetPassword(User user, String account, String password, String code) throws JSONException {
		if (user == null) {
			return result(7, "account doesn't exist", null);
		}
		if (!checkCode(account, code)) {
			return result(23, "bad code", null);
		}
		if (!validPassword(password)) {
			return result(29, "bad password", null);
		}
		user.password = password;
		return ok(null);
	}

	private JSONObject newSession(User user) throws JSONException {
		String token = UUID.randomUUID().toString();
		mTokens.put(token, user);
		return ok(auth(user, token));
	}

	private User findByEmail(String email) {
		for (User u : mUsers) {
			if (email != null && email.equals(u.email)) {
				return u;
			}
		}
		return null;
	}

	private User findByPhone(String phone) {
		for (User u : mUsers) {
			if (phone != null && phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	private JSONObject auth(User user, String token) throws JSONException {
		JSONObject account = new JSONObject();
		if (user.phone != null) {
			JSONObject phone = new JSONObject();
			phone.put("zone", user.zone);
			phone.put("phone", user.phone);
			account.put("phoneNumber", phone);
		}
		account.put("email", user.email);
		account.put("isPhoneValidated", user.phoneValidated);
		account.put("isEmailValidated", user.emailValidated);
		account.put("userProfile", profile(user));
		JSONObject auth = new JSONObject();
		auth.put("token", token);
		auth.put("sessionId", token.substring(0, 8));
		auth.put("account", account);
		if (user.vipEnd > 0) {
			JSONObject vip = new JSONObject();
			vip.put("id", user.vipId);
			vip.put("startTime", user.vipStart);
			vip.put("endTime", user.vipEnd);
			auth.put("vip", vip);
		}
		return auth;
	}

	private static JSONObject profile(User user) throws JSONException {
		JSONObject profile = new JSONObject();
		profile.put("name", user.name);
		profile.put("avatar", user.avatar);
		if (user.gender != null) {
			profile.put("gender", user.gender.intValue());
		}
		return profile;
	}

	private JSONObject generateOrder(User user, Map<String, String> p) throws JSONException {
		long productId = Long.parseLong(p.get("productDataId"));
		JSONObject product = null;
		for (int i = 0; i < mProducts.length(); i++) {
			if (mProducts.getJSONObject(i).getLong("id") == productId) {
				product = mProducts.getJSONObject(i);
			}
		}
		if (product == null) {
			return result(7, "no such product", null);
		}
		Order order = new Order();
		order.orderNo = String.valueOf(System.currentTimeMillis()) + mOrders.size();
		order.title = product.getString("description");
		order.amount = product.getJSONObject("price").getDouble("current");
		order.createTime = System.currentTimeMillis();
		order.productId = productId;
		order.user = user;
		mOrders.put(order.orderNo, order);
		return ok(order(order));
	}

	/** 应用在支付 SDK 答复已付款后才调用；此时给用户加上该产品的 VIP 期限 */
	private JSONObject completePayment(User user, Map<String, String> p) throws JSONException {
		Order order = mOrders.get(p.get("orderNo"));
		if (order == null || order.user != user) {
			return result(7, "no such order", null);
		}
		if (order.payment == null) {
			long now = System.currentTimeMillis();
			order.payment = new JSONObject();
			order.payment.put("type", Integer.parseInt(p.get("payType")));
			order.payment.put("tradeNo", "T" + order.orderNo);
			order.payment.put("paidTime", now);
			int days = 0;
			for (int i = 0; i < mProducts.length(); i++) {
				if (mProducts.getJSONObject(i).getLong("id") == order.productId) {
					days = mProducts.getJSONObject(i).getInt("days");
				}
			}
			if (user.vipEnd < now) {
				user.vipId = order.productId;
				user.vipStart = now;
				user.vipEnd = now;
			}
			user.vipEnd += days * DAY;
		}
		return ok(order(order));
	}

	private static JSONObject order(Order order) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("orderNo", order.orderNo);
		o.put("title", order.title);
		o.put("amount", order.amount);
		o.put("createTime", order.createTime);
		o.put("payment", order.payment == null ? JSONObject.NULL : order.payment);
		return o;
	}

	private JSONObject findThirdData(int dataType) throws JSONException {
		for (int i = 0; i < mThirdData.length(); i++) {
			if (mThirdData.getJSONObject(i).getInt("dataType") == dataType) {
				return mThirdData.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject thirdData(User user, String path, Map<String, String> p) throws JSONException {
		int dataType = Integer.parseInt(p.get("dataType"));
		if (path.equals("/api/thirddata/auth/detail")) {
			return ok(user.thirdAuth.get(dataType));
		} else if (path.equals("/api/thirddata/auth/remove")) {
			user.thirdAuth.remove(dataType);
			return ok(null);
		} else if (path.equals("/api/thirddata/sync")) {
			JSONObject source = findThirdData(dataType);
			if (source == null) {
				return result(7, "no such data type", null);
			}
			long now = System.currentTimeMillis();
			JSONObject authInfo = new JSONObject();
			authInfo.put("cookie", p.get("cookie"));
			authInfo.put("password", p.get("password"));
			authInfo.put("thirdData", source);
			authInfo.put("lastSyncType", 1);
			authInfo.put("lastSyncTime", now);
			boolean first = !user.thirdAuth.containsKey(dataType);
			user.thirdAuth.put(dataType, authInfo);
			if (first) {
				// 第三方来源的数据放在它自己的账本里，下次同步时拉到应用
				JSONObject book = new JSONObject();
				book.put("uid", "third-" + dataType + "-" + UUID.randomUUID());
				book.put("name", source.getString("dataTypeName"));
				book.put("color", 0);
				book.put("isDefault", false);
				book.put("createTime", now);
				book.put("dataType", dataType);
				store(user, "accountbook", book, now);
			}
			return ok(null);
		}
		return result(404, "unknown path " + path, null);
	}

	private Map<String, Item> items(User user, String type) {
		Map<String, Item> map = user.data.get(type);
		if (map == null) {
			map = new LinkedHashMap<String, Item>();
			user.data.put(type, map);
		}
		return map;
	}

	private void store(User user, String type, JSONObject value, long time) throws JSONException {
		Item item = new Item();
		item.value = value;
		item.time = time;
		items(user, type).put(value.getString("uid"), item);
	}

	private JSONObject sync(User user, String path, Map<String, String> p) throws JSONException {
		long now = System.currentTimeMillis();
		if (path.equals("/api/sync/info")) {
			JSONObject info = new JSONObject();
			info.put("accountBookCount", items(user, "accountbook").size());
			info.put("accountRecordCount", items(user, "accountrecord").size());
			info.put("capitalAccountCount", items(user, "capitalaccount").size());
			info.put("categoryCount", items(user, "category").size());
			info.put("workingFundCount", items(user, "workingfund").size());
			info.put("placeCount", items(user, "place").size());
			info.put("recurrentCount", items(user, "recurrent").size());
			return ok(info);
		}
		if (path.startsWith("/api/sync/push/")) {
			String type = path.substring("/api/sync/push/".length());
			JSONArray array = new JSONArray(p.get("data"));
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				if (type.equals("deleted")) {
					int t = o.getInt("type");
					String uid = o.getString("uid");
					if (t >= 1 && t <= TYPES.length) {
						items(user, TYPES[t - 1]).remove(uid);
					}
					Item d = new Item();
					d.value = new JSONObject();
					d.value.put("uid", uid);
					d.value.put("type", t);
					d.value.put("syncAction", 1);
					d.time = now;
					user.deleted.add(d);
				} else {
					store(user, type, o, now);
				}
			}
			return ok(null);
		}
		if (path.startsWith("/api/sync/pull/")) {
			String type = path.substring("/api/sync/pull/".length());
			long min = Long.parseLong(p.get("minUpdateTime"));
			JSONArray list = new JSONArray();
			if (type.equals("deletedentity")) {
				for (Item d : user.deleted) {
					if (d.time >= min) {
						list.put(d.value);
					}
				}
			} else {
				for (Iterator<Item> it = items(user, type).values().iterator(); it.hasNext();) {
					Item item = it.next();
					if (item.time >= min) {
						list.put(forPull(type, item.value));
					}
				}
			}
			JSONObject page = new JSONObject();
			page.put("time", now);
			page.put("page", 0);
			page.put("count", 1);
			page.put("data", list);
			return ok(page);
		}
		return result(404, "unknown path " + path, null);
	}

	/** 拉取的格式：金额里 balance 叫 value，引用的 uid 都给出，同步动作 0（保存） */
	private static JSONObject forPull(String type, JSONObject pushed) throws JSONException {
		JSONObject o = new JSONObject(pushed.toString());
		o.put("syncAction", 0);
		String money = type.equals("capitalaccount") ? "balance" : "amount";
		JSONObject amount = o.optJSONObject(money);
		if (amount != null && amount.has("balance")) {
			amount.put("value", amount.get("balance"));
			amount.remove("balance");
		}
		if (type.equals("accountrecord") || type.equals("recurrent")) {
			fill(o, "categoryUid", "");
			fill(o, "accountBookUid", "");
			fill(o, "capitalAccountUid", "");
			fill(o, "remark", "");
			fill(o, "thirdDataId", "");
		} else if (type.equals("workingfund")) {
			fill(o, "capitalAccountUid", "");
		}
		return o;
	}

	private static void fill(JSONObject o, String key, String value) throws JSONException {
		if (o.isNull(key)) {
			o.put(key, value);
		}
	}
}

/*
 * Login request. dispatchResult takes an {accountId, password} pair and adds both as parameters
 * for /json/login. parseResponse reads the reply's user object, builds a User with its accountId
 * and stores its sessionId, so later requests send that id as their cookie.
 */
package com.pelvavan.tools.welnelin.server.request;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest<String[], User> {

    /**
     * 账户ID的键值
     */
    public static final String ACCOUNT_ID_KEY = "accountId";
    /**
     * 密码的键值
     */
    public static final String PASSWORD_KEY = "password";

    public LoginRequest(Context context) {
        super(context);
    }

    @Override
    public void dispatchResult(String[] loginInfo) {
        login(loginInfo);
    }

    public void login(String[] loginInfo) {
        // The array needs at least two entries with the account first; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        String accountId = loginInfo[0];
        String password = loginInfo[1];
        addParam(PASSWORD_KEY, password);
        addParam(ACCOUNT_ID_KEY, accountId);
    }

    @Override
    protected User parseResponse(JSONObject result) throws JSONException {
        return parseUser(result);
    }

    protected User parseUser(JSONObject result) throws JSONException {
        JSONObject user = result.getJSONObject("user");
        User u = new User();
        u.setAccountId(user.getString("accountId"));
        setSessionId(user.getString("sessionId"));
        return u;
    }

    @Override
    protected String getUrl() {
        return "/json/login";
    }

}

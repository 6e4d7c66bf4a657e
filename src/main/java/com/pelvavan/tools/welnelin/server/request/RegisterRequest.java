/*
 * Registration request for /json/register. dispatchResult copies sex, password and accountId from
 * a User into parameters, and parseResponse rebuilds a User holding only accountId and sex from
 * the reply's user object. Unlike login, it does not store a session id.
 */
package com.pelvavan.tools.welnelin.server.request;

import android.content.Context;

import com.pelvavan.tools.welnelin.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends BaseRequest<User, User> {
    public static final String ACCOUNT_ID_KEY = "accountId";
    public static final String PASSWORD_KEY = "password";
    public static final String SEX_KEY = "sex";

    public RegisterRequest(Context context) {
        super(context);
    }

    @Override
    public void dispatchResult(User user) {
        fillParams(user);
    }

    public void fillParams(User user) {
        addParam(SEX_KEY, user.getSex());
        addParam(PASSWORD_KEY, user.getPassword());
        addParam(ACCOUNT_ID_KEY, user.getAccountId());
    }

    @Override
    protected User parseResponse(JSONObject result) throws JSONException {
        return parseUser(result);
    }

    protected User parseUser(JSONObject result) throws JSONException {
        JSONObject user = result.getJSONObject("user");
        User u = new User();
        u.setAccountId(user.getString("accountId"));
        // getInt throws JSONException when sex is missing or cannot be read as an int, so parsing
        // of the whole reply fails.
        u.setSex(user.getInt("sex"));
        return u;
    }

    @Override
    protected String getUrl() {
        return "/json/register";
    }
}

/*
 * Wraps the account endpoints: registration, login, verification codes, password changes, binding,
 * profile update and logout. Each method builds a string map keyed by ApiUrl.PARAM_* names and
 * hands it to ApiUtils.post with a DefaultApiDataCallback around the caller's ApiDataResult. Calls
 * that yield an AuthEntity go through onAuth, so a successful reply is also written to local
 * storage through AuthUtils. Calls typed VoidEntity pass null as the entity to fill. Logout and
 * the profile update add their own local side effects to the callback.
 */
package com.welnelin.api;

import android.content.Context;

import com.welnelin.api.base.BaseApi;
import com.welnelin.api.base.DefaultApiDataCallback;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.welnelin.api.entity.VoidEntity;
import com.welnelin.api.utils.ApiCallback;
import com.welnelin.api.utils.ApiUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该API提供用户注册、登录等功能
 */
public class AccountApi extends BaseApi {

    /**
     * Builds the shared callback for every call that returns an AuthEntity: the onSerialize hook
     * receives the response and the filled entity and saves token, session id, account, profile
     * and VIP through AuthUtils.saveAuthEntity, so stored login state follows the last successful
     * auth reply.
     */
    private ApiCallback<JSONObject> onAuth(ApiDataResult<AuthEntity> callback) {
        return new DefaultApiDataCallback<AuthEntity>(callback, new AuthEntity()) {

            @Override
            protected void onSerialize(JSONObject response, AuthEntity entity) {
                AuthUtils.saveAuthEntity(mContext, entity);
            }
        };
    }

    /**
     * Package-private, so only classes in com.welnelin.api can create this API.
     */
    AccountApi(Context mContext) {
        super(mContext);
    }

    /**
     * Posts with null params and goes through onAuth, so a successful reply refreshes the stored
     * auth data like a fresh login.
     */
    public void getAuthUser(ApiDataResult<AuthEntity> callback) {
        ApiUtils.post(mContext, ApiUrl.API_URI_ACCOUNT_DETAIL, null, onAuth(callback));
    }

    /**
     * 使用邮箱注册
     *
     * @param callback 回调函数，返回AuthEntity对象
     */
    public void registerByEmail(String email, String password, String code, ApiDataResult<AuthEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_CODE, code);
        params.put(ApiUrl.PARAM_EMAIL, email);
        params.put(ApiUrl.PARAM_PASSWORD, password);
        ApiUtils.post(mContext, ApiUrl.API_URI_REGISTER_EMAIL, params, onAuth(callback));
    }

    /**
     * 使用手机注册
     *
     * @param callback 回调函数，返回AuthEntity对象
     */
    public void registerByPhone(String zone, String phone, String password, String code,
                                ApiDataResult<AuthEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_ZONE, zone);
        params.put(ApiUrl.PARAM_PHONE, phone);
        params.put(ApiUrl.PARAM_PASSWORD, password);
        params.put(ApiUrl.PARAM_CODE, code);
        ApiUtils.post(mContext, ApiUrl.API_URI_REGISTER_PHONE, params, onAuth(callback));
    }

    /**
     * 通过手机修改密码
     *
     * @param callback 回调函数
     */
    public void updatePasswordByPhone(String zone, String phone, String newPassword, String code,
                                      ApiDataResult<VoidEntity> callback) {

        // The new password goes under PARAM_PASSWORD ("password"), not PARAM_NEW_PASSWORD, which
        // only updatePassword uses.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_ZONE, zone);
        params.put(ApiUrl.PARAM_PHONE, phone);
        params.put(ApiUrl.PARAM_PASSWORD, newPassword);
        params.put(ApiUrl.PARAM_CODE, code);
        // Null entity: like every VoidEntity call in this class, there is no entity template to
        // fill.
        ApiUtils.post(mContext, ApiUrl.API_URI_UPDATE_PASSWORD_PHONE, params, new DefaultApiDataCallback<VoidEntity>(
                callback, null));
    }

    public void updatePasswordByEmail(String email, String password, String code, ApiDataResult<VoidEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_EMAIL, email);
        params.put(ApiUrl.PARAM_PASSWORD, password);
        params.put(ApiUrl.PARAM_CODE, code);
        ApiUtils.post(mContext, ApiUrl.API_URI_UPDATE_PASSWORD_EMAIL, params, new DefaultApiDataCallback<VoidEntity>(
                callback, null));
    }

    public void sendEmailCode(String email, boolean checkAccount, ApiDataResult<VoidEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_EMAIL, email);
        // The boolean is sent as the text "true" or "false".
        params.put(ApiUrl.PARAM_IS_CHECK_ACCOUNT, String.valueOf(checkAccount));
        ApiUtils.post(mContext, ApiUrl.API_URI_CODE_EMAIL, params, new DefaultApiDataCallback<VoidEntity>(callback,
                null));
    }

    public void sendPhoneCode(String zone, String phone, boolean checkAccount, ApiDataResult<VoidEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_ZONE, zone);
        params.put(ApiUrl.PARAM_PHONE, phone);
        params.put(ApiUrl.PARAM_IS_CHECK_ACCOUNT, String.valueOf(checkAccount));
        ApiUtils.post(mContext, ApiUrl.API_URI_CODE_PHONE, params, new DefaultApiDataCallback<VoidEntity>(callback,
                null));
    }

    /**
     * 通过邮箱登录
     */
    public void loginByEmail(String email, String password, ApiDataResult<AuthEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_EMAIL, email);
        params.put(ApiUrl.PARAM_PASSWORD, password);
        ApiUtils.post(mContext, ApiUrl.API_URI_LOGIN_EMAIL, params, onAuth(callback));
    }

    /**
     * 更新用户详情
     *
     * @param callback 回调函数，返回UserProfileCloudEntity对象
     */
    public void updateUserProfile(String name, Integer gender, String avatarObjectKey,
                                  ApiDataResult<UserProfileCloudEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Avatar key and name are always put, even when null; gender is added only when non-null,
        // so a null gender sends no gender field.
        params.put(ApiUrl.PARAM_AVATAR_OBJECT_KEY, avatarObjectKey);
        params.put(ApiUrl.PARAM_NAME, name);
        if (gender != null) {
            params.put(ApiUrl.PARAM_GENDER, String.valueOf(gender));
        }
        ApiUtils.post(mContext, ApiUrl.API_URI_USER_PROFILE_UPDATE, params,
                new DefaultApiDataCallback<UserProfileCloudEntity>(callback, new UserProfileCloudEntity()) {
                    @Override
                    protected void onSerialize(JSONObject response, UserProfileCloudEntity entity) {
                        // Only the profile keys are rewritten here; token, session and account
                        // fields stay as stored.
                        AuthUtils.saveUserProfileEntity(mContext, entity);
                    }
                });
    }

    /**
     * 使用手机登录
     *
     * @param callback 回调函数，返回AuthEntity对象
     */
    public void loginByPhone(String zone, String phone, String password, ApiDataResult<AuthEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_ZONE, zone);
        params.put(ApiUrl.PARAM_PHONE, phone);
        params.put(ApiUrl.PARAM_PASSWORD, password);
        ApiUtils.post(mContext, ApiUrl.API_URI_LOGIN_PHONE, params, onAuth(callback));
    }

    /**
     * 绑定手机
     *
     * @param callback 回调函数
     */
    public void bindPhone(String zone, String phone, String code, ApiDataResult<VoidEntity> callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_ZONE, zone);
        params.put(ApiUrl.PARAM_PHONE, phone);
        params.put(ApiUrl.PARAM_CODE, code);
        ApiUtils.post(mContext, ApiUrl.API_URI_BIND_PHONE, params, new DefaultApiDataCallback<VoidEntity>(callback,
                null));
    }

    public void bindEmail(String email, String code, ApiDataResult<VoidEntity> callback) {

        Map<String, String> params = new HashMap<String, String>();
        params.put(ApiUrl.PARAM_EMAIL, email);
        params.put(ApiUrl.PARAM_CODE, code);
        ApiUtils.post(mContext, ApiUrl.API_URI_BIND_EMAIL, params, new DefaultApiDataCallback<VoidEntity>(callback,
                null));
    }

    public void updatePassword(String oldPass, String newPass, ApiDataResult<VoidEntity> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Unlike the phone and email resets, the old and new passwords go under the separate
        // oldPassword and newPassword keys.
        params.put(ApiUrl.PARAM_OLD_PASSWORD, oldPass);
        params.put(ApiUrl.PARAM_NEW_PASSWORD, newPass);
        ApiUtils.post(mContext, ApiUrl.API_URI_UPDATE_PASSWORD, params, new DefaultApiDataCallback<VoidEntity>(
                callback, null));
    }

    public void logout(ApiDataResult<VoidEntity> callback) {
        // Logout clears local auth data in two cases: a successful reply, or a failure with error
        // number 7; any other failure leaves the stored token, so isAuthed still reports true.
        ApiUtils.post(mContext, ApiUrl.API_URI_LOGOUT, null, new DefaultApiDataCallback<VoidEntity>(callback, null) {

            @Override
            public void onSuccess(JSONObject response) {
                // The base handling runs first, so it sees the response while the stored auth info
                // is still present.
                super.onSuccess(response);
                AuthUtils.clearAuthInfo(mContext);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // 7: 未登录，本地信息同样清除
                if (errorNo == 7) {
                    AuthUtils.clearAuthInfo(mContext);
                }
            }
        });
    }
}

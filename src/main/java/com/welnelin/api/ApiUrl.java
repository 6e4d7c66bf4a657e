/*
 * Holds the server root and every endpoint path and form-field key the API classes use; getUrl
 * joins the root with a path. All members are static, and the class is abstract, so it is never
 * instantiated.
 */
package com.welnelin.api;

/**
 * API URL定义
 */
public abstract class ApiUrl {

    /**
     * Default root, used whenever the welnelin.api.root property is unset.
     */
    private static final String API_ROOT = "http://api.example:80";

    /**
     * Every path starts with "/" because getUrl appends it to the root unchanged; a root ending in
     * "/" would yield a doubled slash.
     */
    public static final String API_URI_CODE_EMAIL = "/api/code/email";

    public static final String API_URI_CODE_PHONE = "/api/code/phone";

    public static final String API_URI_LOGIN_EMAIL = "/api/user/account/login/email";

    public static final String API_URI_LOGIN_PHONE = "/api/user/account/login/phone";

    public static final String API_URI_UPDATE_PASSWORD = "/api/user/account/password/update";

    public static final String API_URI_UPDATE_PASSWORD_PHONE = "/api/user/account/password/phone/update";

    public static final String API_URI_UPDATE_PASSWORD_EMAIL = "/api/user/account/password/email/update";

    public static final String API_URI_USER_PROFILE_UPDATE = "/api/user/profile/update";

    public static final String API_URI_BIND_PHONE = "/api/user/account/phone/bind";

    public static final String API_URI_BIND_EMAIL = "/api/user/account/email/bind";

    public static final String API_URI_LOGOUT = "/api/user/account/logout";

    public static final String API_URI_REGISTER_EMAIL = "/api/user/account/register/email";

    public static final String API_URI_REGISTER_PHONE = "/api/user/account/register/phone";

    /**
     * Sync paths come in pull/push pairs per data kind, plus one info endpoint; deletions pull
     * from deletedentity but push to deleted.
     */
    public static final String API_URI_SYNC_DETAIL = "/api/sync/info";

    public static final String API_URI_SYNC_PULL_ACCOUNT_BOOK = "/api/sync/pull/accountbook";

    public static final String API_URI_SYNC_PUSH_ACCOUNT_BOOK = "/api/sync/push/accountbook";

    public static final String API_URI_SYNC_PULL_ACCOUNT_RECORD = "/api/sync/pull/accountrecord";

    public static final String API_URI_SYNC_PUSH_ACCOUNT_RECORD = "/api/sync/push/accountrecord";

    public static final String API_URI_SYNC_PULL_CAPITAL_ACCOUNT = "/api/sync/pull/capitalaccount";

    public static final String API_URI_SYNC_PUSH_CAPITAL_ACCOUNT = "/api/sync/push/capitalaccount";

    public static final String API_URI_SYNC_PULL_CATEGORY = "/api/sync/pull/category";

    public static final String API_URI_SYNC_PULL_CATEGORY_RELATION = "/api/sync/pull/category/relation";

    public static final String API_URI_SYNC_PUSH_CATEGORY = "/api/sync/push/category";

    public static final String API_URI_SYNC_PUSH_CATEGORY_RELATION = "/api/sync/push/category/relation";

    public static final String API_URI_SYNC_PULL_PLACE = "/api/sync/pull/place";

    public static final String API_URI_SYNC_PUSH_PLACE = "/api/sync/push/place";

    public static final String API_URI_SYNC_PULL_RECURRENT = "/api/sync/pull/recurrent";

    public static final String API_URI_SYNC_PUSH_RECURRENT = "/api/sync/push/recurrent";

    public static final String API_URI_SYNC_PULL_WORKING_FUND = "/api/sync/pull/workingfund";

    public static final String API_URI_SYNC_PUSH_WORKING_FUND = "/api/sync/push/workingfund";

    public static final String API_URI_SYNC_PULL_DELETED_ENTITY = "/api/sync/pull/deletedentity";

    public static final String API_URI_SYNC_PUSH_DELETED = "/api/sync/push/deleted";

    /**
     * Third-party data endpoints: auth detail and removal, detail, sync and list.
     */
    public static final String API_URI_THIRD_DATA_AUTH_DETAIL = "/api/thirddata/auth/detail";

    public static final String API_URI_THIRD_DATA_AUTH_REMOVE = "/api/thirddata/auth/remove";

    public static final String API_URI_THIRD_DATA_DETAIL = "/api/thirddata/detail";

    public static final String API_URI_THIRD_DATA_SYNC = "/api/thirddata/sync";

    public static final String API_URI_THIRD_DATA_LIST = "/api/thirddata/list";

    /**
     * Used by ADApi.getAD.
     */
    public static final String API_URI_AD_DETAIL = "/api/ad/detail";

    /**
     * Order and payment paths are used by OrderApi and PaymentApi, which write their own field
     * names inline instead of using PARAM_* keys.
     */
    public static final String API_URI_ORDER_GENERATE = "/api/order/generate";

    public static final String API_URI_PAYMENT_PARAM_GENERATE = "/api/payment/param/generate";

    public static final String API_URI_PAYMENT_COMPLETE = "/api/payment/complete";

    public static final String API_URI_VIP_PRODUCT_LIST = "/api/vip/product/list";

    /**
     * Posted with no params by AccountApi.getAuthUser.
     */
    public static final String API_URI_ACCOUNT_DETAIL = "/api/user/account/detail";

    /**
     * Form-field keys; the login, registration, code and binding calls share zone, phone, email,
     * password and code.
     */
    public static final String PARAM_ZONE = "zone";
    public static final String PARAM_PHONE = "phone";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_NAME = "name";

    /**
     * Sent only by AccountApi.updatePassword; the phone and email resets use PARAM_PASSWORD for
     * the new value.
     */
    public static final String PARAM_OLD_PASSWORD = "oldPassword";
    public static final String PARAM_NEW_PASSWORD = "newPassword";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_IS_CHECK_ACCOUNT = "isCheckAccount";
    public static final String PARAM_GENDER = "gender";

    public static final String PARAM_AVATAR_OBJECT_KEY = "avatarObjectKey";
    /**
     * Form-field keys minUpdateTime and data, named here for requests that carry an update-time
     * bound or a data payload.
     */
    public static final String PARAM_MIN_UPDATE_TIME = "minUpdateTime";

    public static final String PARAM_DATA = "data";

    /**
     * 系统属性 welnelin.api.root 可换掉服务器根地址（如测试时指向本机）。
     */
    public static String getUrl(String url) {
        // Plain string concatenation with no slash handling, so getUrl(API_URI_LOGOUT) is the root
        // followed directly by "/api/user/account/logout".
        return System.getProperty("welnelin.api.root", API_ROOT) + url;
    }
}

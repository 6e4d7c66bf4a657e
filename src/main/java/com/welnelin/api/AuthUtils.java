/*
 * Persists login state in preferences through PreferenceHelper and rebuilds it on demand. Account
 * calls write through saveAuthEntity and saveUserProfileEntity; readers rebuild fresh
 * UserProfileCloudEntity, UserAccountCloudEntity and AuthEntity objects from the stored keys on
 * each call, with no in-memory cache. A non-null stored token is what counts as logged in, and
 * clearAuthInfo resets every key the save methods write.
 */
package com.welnelin.api;

import android.content.Context;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserAccountCloudEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.welnelin.api.entity.VipEntity;

public class AuthUtils {

    /**
     * Preference keys; each save method writes to these and each reader and clearAuthInfo use the
     * same keys, so renaming one orphans the stored value.
     */
    public static final String KEY_AUTH_TOKEN = "token";
    public static final String KEY_AUTH_SESSION_ID = "sessionId";
    public static final String KEY_USER_ACCOUNT_ZONE = "accountZone";
    public static final String KEY_USER_ACCOUNT_PHONE = "accountPhone";
    public static final String KEY_USER_ACCOUNT_PHONE_VALIDATED = "accountPhoneValidated";
    public static final String KEY_USER_ACCOUNT_EMAIL_VALIDATED = "accountEmailValidated";
    public static final String KEY_USER_ACCOUNT_EMAIL = "accountEmail";
    public static final String KEY_USER_PROFILE_AVATAR = "user-profile-avatar";
    public static final String KEY_USER_PROFILE_NAME = "user-profile-name";
    public static final String KEY_USER_PROFILE_GENDER = "user-profile-gender";
    public static final String KEY_VIP_ID = "vipId";
    public static final String KEY_VIP_END_TIME = "endTime";
    public static final String KEY_VIP_START_TIME = "startTime";

    /**
     * Dereferences entity.getUserAccount() and that account's profile without checks, so both must
     * be set; only the VIP part may be null.
     */
    protected static void saveAuthEntity(Context context, AuthEntity entity) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        helper.putString(KEY_AUTH_TOKEN, entity.getToken());
        helper.putString(KEY_AUTH_SESSION_ID, entity.getSessionId());

        // 保存用户信息
        UserAccountCloudEntity userAccount = entity.getUserAccount();
        helper.putString(KEY_USER_ACCOUNT_ZONE, userAccount.getZone());
        helper.putString(KEY_USER_ACCOUNT_PHONE, userAccount.getPhone());
        helper.putString(KEY_USER_ACCOUNT_EMAIL, userAccount.getEmail());
        helper.putBoolean(KEY_USER_ACCOUNT_PHONE_VALIDATED, userAccount.isPhoneValidated());
        helper.putBoolean(KEY_USER_ACCOUNT_EMAIL_VALIDATED, userAccount.isEmailValidated());
        saveUserProfileEntity(context, userAccount.getUserProfile());

        // 保存VIP
        VipEntity vip = entity.getVip();
        // With no VIP, the stored VIP keys are left as they were; a null start or end time
        // likewise keeps the previous stored value.
        if (vip != null) {
            helper.putLong(KEY_VIP_ID, vip.getId());
            if (vip.getStartTime() != null) {
                helper.putLong(KEY_VIP_START_TIME, vip.getStartTime());
            }
            if (vip.getEndTime() != null) {
                helper.putLong(KEY_VIP_END_TIME, vip.getEndTime());
            }
        }
    }

    /**
     * Name and avatar are always overwritten, null included; gender is written only when non-null,
     * so a null gender keeps the old stored number.
     */
    protected static void saveUserProfileEntity(Context context, UserProfileCloudEntity userProfile) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        helper.putString(KEY_USER_PROFILE_NAME, userProfile.getName());
        helper.putString(KEY_USER_PROFILE_AVATAR, userProfile.getAvatar());
        if (userProfile.getGender() != null) {
            helper.putInt(KEY_USER_PROFILE_GENDER, userProfile.getGender());
        }
    }

    public static UserProfileCloudEntity getUserProfile(Context context) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        UserProfileCloudEntity userProfile = new UserProfileCloudEntity();
        userProfile.setAvatar(helper.getString(KEY_USER_PROFILE_AVATAR, null));
        userProfile.setName(helper.getString(KEY_USER_PROFILE_NAME, null));
        // Read with default 0, so the returned gender is never null; 0 maps to the unknown label
        // in getGender.
        userProfile.setGender(helper.getInt(KEY_USER_PROFILE_GENDER, 0));
        return userProfile;
    }

    public static UserAccountCloudEntity getUserAccount(Context context) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        UserAccountCloudEntity userAccount = new UserAccountCloudEntity();
        userAccount.setEmail(helper.getString(KEY_USER_ACCOUNT_EMAIL, null));
        userAccount.setPhone(helper.getString(KEY_USER_ACCOUNT_PHONE, null));
        userAccount.setZone(helper.getString(KEY_USER_ACCOUNT_ZONE, null));
        userAccount.setPhoneValidated(helper.getBoolean(KEY_USER_ACCOUNT_PHONE_VALIDATED, false));
        userAccount.setEmailValidated(helper.getBoolean(KEY_USER_ACCOUNT_EMAIL_VALIDATED, false));
        userAccount.setUserProfile(getUserProfile(context));
        return userAccount;
    }

    /**
     * Returns null unless a token is stored. The entity carries the account and, when the stored
     * VIP id is above 0, a VIP with missing times read as 0; token and session id are not set on
     * it and are read through getToken and getSessionId.
     */
    public static AuthEntity getAuth(Context context) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        AuthEntity authEntity = null;
        if (getToken(context) != null) {
            authEntity = new AuthEntity();
            authEntity.setUserAccount(getUserAccount(context));
            long vipId = helper.getLong(KEY_VIP_ID, 0);
            if (vipId > 0) {
                VipEntity vip = new VipEntity();
                vip.setId(vipId);
                vip.setStartTime(helper.getLong(KEY_VIP_START_TIME, 0));
                vip.setEndTime(helper.getLong(KEY_VIP_END_TIME, 0));
                authEntity.setVip(vip);
            }
        }
        return authEntity;
    }

    /**
     * Overwrites every key the save methods write with null, false or 0. The VIP id of 0 stops
     * getAuth from rebuilding a VIP afterwards.
     */
    public static void clearAuthInfo(Context context) {
        PreferenceHelper helper = PreferenceHelper.create(context);
        helper.putString(KEY_AUTH_TOKEN, null);
        helper.putString(KEY_AUTH_SESSION_ID, null);
        helper.putString(KEY_USER_ACCOUNT_EMAIL, null);
        helper.putString(KEY_USER_ACCOUNT_PHONE, null);
        helper.putString(KEY_USER_ACCOUNT_ZONE, null);
        helper.putBoolean(KEY_USER_ACCOUNT_PHONE_VALIDATED, false);
        helper.putBoolean(KEY_USER_ACCOUNT_EMAIL_VALIDATED, false);
        helper.putString(KEY_USER_PROFILE_AVATAR, null);
        helper.putString(KEY_USER_PROFILE_NAME, null);
        helper.putInt(KEY_USER_PROFILE_GENDER, 0);
        helper.putLong(KEY_VIP_ID, 0);
        helper.putLong(KEY_VIP_END_TIME, 0);
        helper.putLong(KEY_VIP_START_TIME, 0);
    }

    public static String getToken(Context context) {
        return PreferenceHelper.create(context).getString(KEY_AUTH_TOKEN, null);
    }

    public static String getSessionId(Context context) {
        return PreferenceHelper.create(context).getString(KEY_AUTH_SESSION_ID, null);
    }

    /**
     * Logged in means only that a token string is stored; no expiry or server check is made.
     */
    public static boolean isAuthed(Context context) {
        return getToken(context) != null;
    }

    /**
     * Maps a gender number to its label: null or 0 give the unknown text, 1 male, 2 female; any
     * other number, such as 3, returns null.
     */
    public static String getGender(Context context, Integer sex) {
        String genderText = null;
        if (sex == null) {
            genderText = context.getString(R.string.gender_unknown);
        } else {
            switch (sex) {
                case 0:
                    genderText = context.getString(R.string.gender_unknown);
                    break;
                case 1:
                    genderText = context.getString(R.string.gender_male);
                    break;
                case 2:
                    genderText = context.getString(R.string.gender_female);
                    break;
            }
        }
        return genderText;
    }
}

/*
 * Implements user account operations by handing each request to the account API, wrapped in a
 * callback object that holds this instance and the caller's callback. State queries read the
 * locally stored auth data through AuthUtils. Every VIP check starts from that cached auth entity:
 * isVip tests only presence, isVipExpired compares the end time with now, and getVip throws a
 * distinct exception for each failed condition. Avatar changes first upload the image through
 * AliyunOSSUtils, and the upload callback carries the image path.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.exception.VipExpiredException;
import com.pelvavan.tools.welnelin.exception.VipFeatureException;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.utils.AliyunOSSUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.welnelin.api.AccountApi;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.welnelin.api.entity.VipEntity;

public class UserLogicImpl implements UserLogic {
  /**
   * Bucket name passed with every avatar upload.
   */
  private static final String AVATAR_BUCKET = "welnelin-avatar";
  private static UserLogic instance;
  private Context context;
  private AccountApi accountApi;
  private AliyunOSSUtils ossUtils;

  /**
   * Lazily created shared instance; creation is serialized when reached through
   * LogicFactory.getUserLogic.
   */
  static UserLogic getInstance(Context context) {
    if (instance == null) {
      instance = new UserLogicImpl(context);
    }
    return instance;
  }

  public UserLogicImpl(Context context) {
    this.context = context.getApplicationContext();
    accountApi = WelneLinApiFactory.getAccountApi(this.context);
    ossUtils = new AliyunOSSUtils(this.context);
  }

  @Override
  public void login(String account, String password, LogicCallback<AuthEntity> callback) {
    UserAuthSafeCallback userAuthCallback = new UserAuthSafeCallback(this, callback);
    // The phone format is checked first, with country code "86", so input valid as both is treated
    // as a phone number. Input matching neither fails at once with code 2 and a null payload,
    // without any network call.
    if (CommonUtils.isMobileNumber(account, "86")) {
      accountApi.loginByPhone("86", account, password, userAuthCallback);
    } else if (CommonUtils.isEmail(account)) {
      accountApi.loginByEmail(account, password, userAuthCallback);
    } else {
      callback.onFailure(2, null);
    }
  }

  @Override
  public void registerByPhone(String phone, String code, String password, LogicCallback<AuthEntity> callback) {

  }

  @Override
  public void registerByEmail(String email, String code, String password, LogicCallback<AuthEntity> callback) {
    // The API takes the password before the code, the reverse of this method's parameter order.
    accountApi.registerByEmail(email, password, code, new UserAuthCallback(this, callback));
  }

  @Override
  public boolean isLoggedIn() {
    // Reads stored auth state only; no server check is made.
    return AuthUtils.isAuthed(context);
  }

  @Override
  public AuthEntity getAuthEntity() {
    return AuthUtils.getAuth(context);
  }

  @Override
  public void refreshAuthInfo(LogicCallback<AuthEntity> callback) {
    // Uses the same API call as fetchAuthSession but a different callback wrapper, so the two
    // differ only in how the result is handled.
    accountApi.getAuthUser(new UserAuthStrictCallback(this, callback));
  }

  @Override
  public void updateProfile(String screenName, Integer gender, String intro, LogicCallback<UserProfileCloudEntity> callback) {
    accountApi.updateUserProfile(screenName, gender, intro, new UserProfileCallback(this, callback));
  }

  @Override
  public UserProfileCloudEntity getUserProfile() {
    return AuthUtils.getUserProfile(context);
  }

  @Override
  public void resetPasswordByEmail(String email, String code, String password, LogicCallback<Void> callback) {
    accountApi.updatePasswordByEmail(email, password, code, new VoidResultCallback(this, callback));
  }

  @Override
  public void logout(LogicCallback<Void> callback) {
    // With a null callback nothing happens, not even the logout request.
    if (callback != null) {
      accountApi.logout(new UserVoidStrictCallback(this, callback));
    }
  }

  @Override
  public void resetPasswordByPhone(String phone, String countryCode, String password, String code, LogicCallback<Void> callback) {
    // The API expects the code before the password, unlike this method's parameter order.
    accountApi.updatePasswordByPhone(phone, countryCode, code, password,
        new VoidOperationCallback(this, callback));
  }

  @Override
  public void updateAvatar(String imagePath, LogicCallback<UserProfileCloudEntity> callback) {
    ossUtils.upload(imagePath, AVATAR_BUCKET, new OssUploadCallback(this, imagePath, callback));
  }

  @Override
  public void fetchAuthSession(LogicCallback<AuthEntity> callback) {
    accountApi.getAuthUser(new SessionResultCallback(this, callback));
  }

  @Override
  public boolean isVip() {
    AuthEntity authEntity = getAuthEntity();
    // True for any stored VIP entity, including an expired one; use isVipExpired or getVip to also
    // check the end time.
    return authEntity != null && authEntity.getVip() != null;
  }

  @Override
  public boolean isVipExpired() {
    AuthEntity authEntity = getAuthEntity();
    // An end time equal to now already counts as expired; for example, end 1000 and now 1000 gives
    // true.
    return authEntity != null && authEntity.getVip() != null
        && authEntity.getVip().getEndTime() <= DateUtils.now();
  }

  @Override
  public VipEntity getVip() throws ThirdUserNeedLoginException, VipExpiredException, VipFeatureException {
    // Checks run in order: no auth throws ThirdUserNeedLoginException, no VIP throws
    // VipFeatureException, and an end time at or before now throws VipExpiredException; only a
    // live VIP is returned.
    final AuthEntity authEntity = getAuthEntity();
    if (authEntity == null) {
      throw new ThirdUserNeedLoginException();
    }
    final VipEntity vip = authEntity.getVip();
    if (vip == null) {
      throw new VipFeatureException();
    }
    final long now = DateUtils.now();
    if (vip.getEndTime() <= now) {
      throw new VipExpiredException();
    }
    return vip;
  }
}

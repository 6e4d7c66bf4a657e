package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.exception.VipExpiredException;
import com.pelvavan.tools.welnelin.exception.VipFeatureException;
import com.pelvavan.tools.welnelin.logic.impl.ThirdUserNeedLoginException;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.welnelin.api.entity.VipEntity;

/**
 * 用户帐号：登录、注册、密码、资料、头像和VIP状态；结果经 LogicCallback 返回。
 */
public interface UserLogic {

    void login(String account, String password, LogicCallback<AuthEntity> callback);

    void registerByPhone(String phone, String code, String password, LogicCallback<AuthEntity> callback);

    void registerByEmail(String email, String code, String password, LogicCallback<AuthEntity> callback);

    boolean isLoggedIn();

    AuthEntity getAuthEntity();

    void refreshAuthInfo(LogicCallback<AuthEntity> callback);

    void updateProfile(String name, Integer gender, String avatarObjectKey, LogicCallback<UserProfileCloudEntity> callback);

    UserProfileCloudEntity getUserProfile();

    void resetPasswordByEmail(String email, String code, String password, LogicCallback<Void> callback);

    void logout(LogicCallback<Void> callback);

    void resetPasswordByPhone(String zone, String phone, String code, String password, LogicCallback<Void> callback);

    void updateAvatar(String imagePath, LogicCallback<UserProfileCloudEntity> callback);

    void fetchAuthSession(LogicCallback<AuthEntity> callback);

    boolean isVip();

    /**
     * 有VIP记录但已过期。
     */
    boolean isVipExpired();

    /**
     * 未登录、没有VIP或VIP过期时分别抛出对应异常。
     */
    VipEntity getVip() throws ThirdUserNeedLoginException, VipExpiredException, VipFeatureException;
}

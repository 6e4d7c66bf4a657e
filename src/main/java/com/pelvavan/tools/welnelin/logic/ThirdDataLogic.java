package com.pelvavan.tools.welnelin.logic;

/**
 * 第三方数据授权。
 */
public interface ThirdDataLogic {

    /**
     * 解除某类第三方数据的授权，并清掉网页里的登录 cookie。
     */
    void removeAuth(int type, LogicCallback<Void> callback);
}

package com.pelvavan.tools.welnelin.logic;

/**
 * 软件推荐：在通知栏提示去看推荐的软件
 */
public interface SoftwareLogic {

    void showNotify();
}

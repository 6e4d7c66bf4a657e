package com.pelvavan.tools.welnelin.global;

/**
 * 标记接口：实现它的界面在创建时通知 AppConfigManager（见 BasicActivity.onCreate）。
 */
public interface ActivityLifecycleListener {
}

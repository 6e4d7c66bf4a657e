package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.logic.impl.AppUpdateLogicImpl;

/**
 * 应用版本更新检查。
 */
public interface AppUpdateLogic {

    /**
     * 检查新版本，结果交给回调（没有新版本时为 null）。
     */
    void checkVersion(AppUpdateLogicImpl.UpdateCheckCallback callback);

    /**
     * 开启了自动更新时检查一次，有新版本就提示。
     */
    void autoCheckUpdate();
}

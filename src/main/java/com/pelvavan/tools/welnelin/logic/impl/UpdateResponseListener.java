package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.model.Version;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateListener;

/**
 * 小米更新检查结果监听回调。
 */
class UpdateResponseListener implements XiaomiUpdateListener {
    final AppUpdateLogicImpl owner;
    final AppUpdateLogicImpl.UpdateCheckCallback callback;

    UpdateResponseListener(AppUpdateLogicImpl owner, AppUpdateLogicImpl.UpdateCheckCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse xiaomiUpdateBean) {
        switch (i) {
            case 0:
                if (xiaomiUpdateBean != null) {
                    Version version = new Version();
                    version.setDescription(xiaomiUpdateBean.updateLog);
                    version.setVersionName(xiaomiUpdateBean.versionName);
                    version.setVersionCode(xiaomiUpdateBean.versionCode);
                    version.setDownloadUrl(xiaomiUpdateBean.path);
                    if (callback != null) {
                        callback.onCheckSuccess(version);
                    }
                }
                break;
            case 1:
                if (callback != null) {
                    callback.onCheckSuccess(null);
                }
                break;
            case 2:
                if (callback != null) {
                    callback.onCheckSuccess(null);
                }
                break;
            case 3:
                if (callback != null) {
                    callback.onCheckSuccess(null);
                }
                break;
            case 4:
                if (callback != null) {
                    callback.onCheckSuccess(null);
                }
                break;
            case 5:
                if (callback != null) {
                    callback.onCheckFailure(null);
                }
                break;
            default:
                break;
        }
    }
}

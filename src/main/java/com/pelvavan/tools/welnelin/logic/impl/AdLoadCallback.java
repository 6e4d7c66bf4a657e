/*
 * Receives the result of an ad fetch for one slot index and hands it to the owning AdLogicImpl. A
 * non-null entity is saved and may be shown, and a null one clears that index's cache. Failure
 * results are ignored.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.welnelin.api.ApiDataResult;
import com.welnelin.api.entity.ADCloudEntity;

/**
 * 广告拉取回调。
 */
class AdLoadCallback implements ApiDataResult {
    final AdLogicImpl owner;
    final int index;

    AdLoadCallback(AdLogicImpl owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onSuccessResult(Object object) {
        onAdLoaded((ADCloudEntity) object);
    }

    public void onAdLoaded(ADCloudEntity adCloudEntity) {
        if (adCloudEntity != null) {
            owner.saveAdMetadata(adCloudEntity);
            owner.showAdIfAllowed(index);
        } else {
            owner.clearAdCache(index);
        }
        // Runs after both branches, so every success callback reports the config update, even one
        // with a null entity. Failures never reach this line.
        owner.fileStore.reportAdConfigUpdated();
    }

    @Override
    public void onFailureResult(int statusCode, String message) {
    }
}

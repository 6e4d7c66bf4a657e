/*
 * Manages ad slots: refresh or clear them, read an entity and a bitmap by index, and check or
 * record clicks by position.
 */
package com.pelvavan.tools.welnelin.logic;

import android.graphics.Bitmap;

import com.welnelin.api.entity.ADCloudEntity;

public interface AdLogic {

    void refreshAds();

    ADCloudEntity getAdEntity(int currentIndex);

    void clearAds();

    Bitmap getAdBitmap(int currentIndex);

    boolean isAdShown(int pos);

    void recordAdClick(int pos);
}

/*
 * Buys a VIP product from an activity, and the Void callback result can only be null.
 */
package com.pelvavan.tools.welnelin.logic;

import android.app.Activity;

import com.welnelin.api.entity.VipProductEntity;

public interface VipPurchaseLogic {

    void purchaseVip(Activity activity, VipProductEntity vipProductEntity, LogicCallback<Void> callback);
}

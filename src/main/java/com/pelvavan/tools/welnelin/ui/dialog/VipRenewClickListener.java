/*
 * When clicked, opens the VIP product screen through Navigator; the VIP expiry dialog's renew
 * button uses it.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

final class VipRenewClickListener implements OnClickListener {
    final Context context;

    VipRenewClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Navigator.startVipProduct(context);
    }
}

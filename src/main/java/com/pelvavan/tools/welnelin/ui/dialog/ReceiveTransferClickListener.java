/*
 * On each click, starts the receive-transfer screen through Navigator with the stored context.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

final class ReceiveTransferClickListener implements OnClickListener {
    final Context context;

    ReceiveTransferClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Navigator.startReceiveTransferActivity(context);
    }
}

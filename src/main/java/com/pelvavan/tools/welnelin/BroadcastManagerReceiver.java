/*
 * Receiver registered by BroadcastManager. Each delivery shows a toast and then hands the
 * broadcast to the manager's current listener, if there is one.
 */
package com.pelvavan.tools.welnelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.ui.ToastUtils;

class BroadcastManagerReceiver extends BroadcastReceiver {
	final BroadcastManager manager;

	BroadcastManagerReceiver(BroadcastManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ToastUtils.show(manager.context, "first run app");
		// With no listener set, the broadcast stops after the toast.
		if (manager.listener != null) {
			manager.listener.onReceive(context, intent);
		}
	}
}

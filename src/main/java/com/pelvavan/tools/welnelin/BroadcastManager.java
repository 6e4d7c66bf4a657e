/*
 * Registers dynamic receivers for groups of actions and forwards each matched broadcast to one
 * shared listener. Every registerActions call creates its own BroadcastManagerReceiver, and
 * unregisterAll must be called to release them all.
 */
package com.pelvavan.tools.welnelin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class BroadcastManager {
	/**
	 * Package-private so BroadcastManagerReceiver can reach the context and the listener.
	 */
	Context context;
	BroadcastListener listener;
	private List<BroadcastReceiver> receivers;

	public BroadcastManager(Context context) {
		this.context = context.getApplicationContext();
		receivers = new ArrayList<BroadcastReceiver>();
	}

	/**
	 * Receivers read the listener when a broadcast arrives, so it can be set or replaced after
	 * registration.
	 */
	public void setListener(BroadcastListener listener) {
		this.listener = listener;
	}

	public void sendBroadcast(String action) {
		Intent intent = new Intent(action);
		context.sendBroadcast(intent);
	}

	public void registerActions(String... actions) {
		// A null or empty action list registers nothing.
		if (actions == null || actions.length == 0) {
			return;
		}
		IntentFilter filter = new IntentFilter();
		for (String action : actions) {
			filter.addAction(action);
		}
		// A new receiver is made per call, so an action passed in two calls reaches the listener
		// twice.
		BroadcastReceiver receiver = new BroadcastManagerReceiver(this);
		context.registerReceiver(receiver, filter);
		receivers.add(receiver);
	}

	public void unregisterAll() {
		if (receivers != null) {
			for (BroadcastReceiver receiver : receivers) {
				// The list is cleared after the loop, so a second unregisterAll does not
				// unregister the same receivers again.
				context.unregisterReceiver(receiver);
			}
			receivers.clear();
		}
	}

	public interface BroadcastListener {
		public void onReceive(Context context, Intent intent);
	}
}

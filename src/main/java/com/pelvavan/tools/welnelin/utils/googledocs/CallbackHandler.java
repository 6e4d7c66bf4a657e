/*
 * Dispatches messages from CallbackBase to its callback on the Handler's thread, choosing success
 * or failure by the id stored under METHOD_KEY.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
	final CallbackBase callbackBase;

	CallbackHandler(CallbackBase callbackBase) {
		super();
		this.callbackBase = callbackBase;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other ids are ignored; callback must be set before a message is handled.
		switch (msg.getData().getInt(CallbackBase.METHOD_KEY)) {
		case CallbackBase.MSG_SUCCESS:
			callbackBase.callback.onComplete(null, null);
			break;
		case CallbackBase.MSG_FAILURE:
			callbackBase.callback.onException((Exception) msg.getData().getSerializable(CallbackBase.EXCEPTION_KEY));
			break;
		}
	}
}

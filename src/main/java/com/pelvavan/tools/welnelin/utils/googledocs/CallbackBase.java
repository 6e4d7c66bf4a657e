/*
 * Shared base for handing results to a callback through an Android Handler: createMessage tags a
 * Message with a method id that CallbackHandler later reads to pick success or failure.
 */
package com.pelvavan.tools.welnelin.utils.googledocs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvavan.tools.framework.BaseSimpleHttpRequest;

public abstract class CallbackBase {
	protected static final String METHOD_KEY = "method_key";
	protected BaseSimpleHttpRequest.HttpCallback<?> callback;
	protected static final String EXCEPTION_KEY = "exception_key";
	protected static final int MSG_SUCCESS = 0;
	protected static final int MSG_FAILURE = 1;

	/**
	 * Built during construction, so it binds to the Looper of the thread that creates the object
	 * and delivers messages there.
	 */
	protected Handler handler = new CallbackHandler(this);

	protected Message createMessage(int methodId) {
		Message msg = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.putInt(METHOD_KEY, methodId);
		msg.setData(bundle);
		return msg;
	}
}

/*
 * Part of the Xiaomi push SDK's common utilities (MiPush_SDK_Client jar; not served by any
 * registry) that the first-commit PackageProcessor uses: on the main looper it tells a task
 * that the worker starts it (message 0) and has finished it (message 1).
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProcessorHandler extends Handler {

	ProcessorHandler(PackageProcessor processor, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PackageProcessor.Task task = (PackageProcessor.Task) msg.obj;
		if (msg.what == 0) {
			task.onStart();
		} else if (msg.what == 1) {
			task.onFinish();
		}
	}
}

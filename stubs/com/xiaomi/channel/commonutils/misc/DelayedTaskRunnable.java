/*
 * Part of the Xiaomi push SDK's common utilities (MiPush_SDK_Client jar; not served by any
 * registry) that the first-commit PackageProcessor uses: when the delay is over it puts the
 * task on the processor's worker queue.
 */
package com.xiaomi.channel.commonutils.misc;

class DelayedTaskRunnable implements Runnable {

	private final PackageProcessor mProcessor;
	private final PackageProcessor.Task mTask;

	DelayedTaskRunnable(PackageProcessor processor, PackageProcessor.Task task) {
		mProcessor = processor;
		mTask = task;
	}

	@Override
	public void run() {
		mProcessor.enqueue(mTask);
	}
}

/*
 * Runnable that, when run, asks its LockPatternActivity to close itself through finishIfTimeOut.
 */
package com.pelvavan.tools.framework.activity;

/**
 * 当输入超时自动关闭Activity
 */
class FinishTimeoutTask implements Runnable {
		final LockPatternActivity activity;
		FinishTimeoutTask(LockPatternActivity activity){
			this.activity=activity;
		}
        @Override
        public void run() {
            activity.finishIfTimeOut();
        }
}

/*
 * Sync callback that adds progress reports as total and current counts.
 */
package com.pelvavan.tools.welnelin.logic.sync;

import com.pelvavan.tools.welnelin.logic.LogicCallback;

public interface SyncProgressCallback extends LogicCallback<Void> {

    public void onProgress(long total, long current);
}

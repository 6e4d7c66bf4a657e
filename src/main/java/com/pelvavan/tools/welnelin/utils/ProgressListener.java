package com.pelvavan.tools.welnelin.utils;

/**
 * Receives progress updates for a task with a known maximum.
 */
public interface ProgressListener {

	void onStart(int max);
	
	void onEnd(int current);
	
	void onProgress(int current,String msg);
}

/*
 * Reports the outcome of a splash ad resource download to the owner's fileStore: success on finish
 * and failure on an error. Start, progress and cancel events are ignored, so a canceled download
 * reports neither outcome.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.utils.DownloadManager;

/**
 * 广告资源下载的状态回调
 */
class DownloadStateListener implements DownloadManager.DownloadListener {
	final AdLogicImpl owner;

	DownloadStateListener(AdLogicImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onStartDownload(long docId) {

	}

	@Override
	public void onDownloading(long current, long max) {

	}

	@Override
	public void onDownloadFinish(String fileId) {
		// The file id passed here is not used. Only the fact that the download finished is
		// reported.
		owner.fileStore.reportSplashDownloadSuccess();
	}

	@Override
	public void onDownloadFailed(Exception ex) {
		owner.fileStore.reportSplashDownloadFailed();
	}

	@Override
	public void onCanceled() {
	}
}

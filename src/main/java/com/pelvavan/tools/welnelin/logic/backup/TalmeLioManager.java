package com.pelvavan.tools.welnelin.logic.backup;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.BackupUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.TalmeLio;
import com.talmelio.TalmeLioFactory;
import com.talmelio.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网盘备份：支持的网盘、已授权的网盘、登录、列出、上传、删除和下载备份文件。
 * 远端文件都放在网盘的 welnelin 目录下。
 */
public class TalmeLioManager {
	private static final String REMOTE_DIR_NAME = "welnelin";
	private static final String TEMP_DIR = "/WelneLin/temp/";

	private static TalmeLioManager instance;

	private Context mContext;

	private TalmeLioManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized TalmeLioManager getInstance(Context context) {
		if (instance == null) {
			instance = new TalmeLioManager(context);
		}
		return instance;
	}

	/**
	 * 当前支持的网盘
	 */
	public List<TalmeLio> getSupportList() {
		return TalmeLioFactory.getTalmeLioList(mContext);
	}

	/**
	 * 已经授权（保存了令牌）的网盘
	 */
	public List<TalmeLio> getAuthedWebDisks() {
		List<TalmeLio> authed = new ArrayList<TalmeLio>();
		for (TalmeLio talmeLio : getSupportList()) {
			if (talmeLio != null && talmeLio.isAuthed()) {
				authed.add(talmeLio);
			}
		}
		return authed;
	}

	/**
	 * 用帐号密码登录网盘，失败返回 null
	 */
	public TalmeLio login(String userName, String password, int diskType, String extra) {
		TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(diskType, mContext);
		if (talmeLio != null && talmeLio.login(userName, password, extra)) {
			return talmeLio;
		}
		return null;
	}

	/**
	 * 网盘 welnelin 目录下的文件列表（目录不存在时先建立）
	 */
	public List<FileInfo> getFileInfoList(int diskType) throws NeedAuthException {
		TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(diskType, mContext);
		if (talmeLio != null) {
			FileInfo rootDir = talmeLio.ensureRootDirExist(REMOTE_DIR_NAME);
			return talmeLio.getSimpleFileList(rootDir);
		}
		return null;
	}

	/**
	 * 把本地备份文件以备份文件名复制到临时目录，再上传这个副本（上传完删除）。
	 * 复制失败时经 listener 报告并返回 null。
	 */
	public UploadManager uploadFile(int diskType, String localBackupFile, UploadManager.UploadListener listener)
			throws NeedAuthException {
		String tempPath;
		try {
			tempPath = SDCardUtils.getExternalPath(TEMP_DIR);
			SDCardUtils.createDirectories(tempPath);
			tempPath += BackupUtils.getNormalFileName();
			FileUtils.copyFile(new File(localBackupFile), tempPath);
		} catch (Exception e) {
			if (listener != null) {
				String failMsg;
				if (e instanceof SDCardUtils.StorageException) {
					failMsg = mContext.getString(R.string.text_sdcard_error);
				} else {
					failMsg = mContext.getString(R.string.sync_upload_file_failure, e.toString());
				}
				listener.onEnd(false, failMsg);
			}
			return null;
		}
		TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(diskType, mContext);
		if (talmeLio != null) {
			return talmeLio.uploadFileAsync(tempPath, REMOTE_DIR_NAME, listener, true);
		}
		return null;
	}

	/**
	 * 连着 Wi-Fi 时，把本地备份文件上传到每个已授权的网盘（自动备份用，结果只记日志）
	 */
	public void batchUpload2AuthedWebDisksIfWifi(String localFile) {
		if (!NetworkUtils.isWifiConnected(mContext)) {
			return;
		}
		for (final TalmeLio talmeLio : getAuthedWebDisks()) {
			try {
				uploadFile(talmeLio.getWebAuthAppType(), localFile, new UploadManager.UploadListener() {
					@Override
					public void onUploading(long total, long copyed) {
					}

					@Override
					public void onEnd(boolean isSuccess, String result) {
						LogUtils.logInfo("auto upload to " + talmeLio.getName() + ": " + isSuccess + " " + result);
					}

					@Override
					public void onNetworkError() {
						LogUtils.logInfo("auto upload to " + talmeLio.getName() + ": network error");
					}
				});
			} catch (NeedAuthException e) {
				LogUtils.logException("auto upload to " + talmeLio.getName(), e);
			}
		}
	}

	/**
	 * 删除网盘上的文件（文件所在的网盘由 fileInfo 给出）
	 */
	public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
		TalmeLio talmeLio = fileInfo.getTalmeLio();
		if (talmeLio != null) {
			return talmeLio.deleteFile(fileInfo);
		}
		return false;
	}

	/**
	 * 把网盘文件下载到临时目录（用传输文件名，覆盖上一次下载的），下载进度和结果经 listener 通知
	 */
	public DownloadManager downloadFile(FileInfo remoteFileInfo, DownloadManager.DownloadListener listener)
			throws SDCardUtils.StorageException, IOException {
		TalmeLio talmeLio = remoteFileInfo.getTalmeLio();
		if (talmeLio != null) {
			String tempPath = SDCardUtils.getExternalPath(TEMP_DIR);
			return talmeLio.downloadFile(remoteFileInfo, tempPath, BackupUtils.getTransferFileName(), listener);
		}
		return null;
	}

	public void keepLive() {
		for (TalmeLio talmeLio : getAuthedWebDisks()) {
			talmeLio.keepLive();
		}
	}

	public void unKeepLive() {
		for (TalmeLio talmeLio : getAuthedWebDisks()) {
			talmeLio.unKeepLive();
		}
	}
}

/*
 * Abstract base for a WebAuthApp that works on a remote file store. Subclasses list, inspect,
 * upload and delete files, report the disk size and refresh tokens, and all of these except the
 * token refresh may throw NeedAuthException. Downloads are shared: the target directory is
 * created, and then the file's raw URL goes to the DownloadManager singleton. getHash gives
 * subclasses an HMAC-SHA256 hex digest.
 */
package com.brivino.talmelio;

import android.content.Context;

import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.brivino.WebAuthApp;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 网盘
 */
public abstract class TalmeLio extends WebAuthApp {
	protected static final String TAG="TalmeLio";
	public TalmeLio(Context application, int type) {
		super(application, type);
	}

	/**
	 * 获取网盘文件根目录
	 */
	public abstract FileInfo ensureRootDirExist(String path) throws NeedAuthException;
	
	/**
	 * 获取网盘大小
	 */
	public abstract DiskSize getDiskSize() throws NeedAuthException;
	
	public abstract FileInfo getFullFileInfo(FileInfo fileInfo)throws NeedAuthException ;

	public abstract List<FileInfo> getSimpleFileList(FileInfo fileInfo) throws NeedAuthException;

	public abstract UploadManager uploadFileAsync(String localPath, String cloudPath, UploadManager.UploadListener uploadListener, boolean resume) throws NeedAuthException;

	public abstract boolean deleteFile(FileInfo fileInfo) throws NeedAuthException;

	/**
	 * Keys the MAC with sKey and hashes key, both taken as default-charset bytes. BigInteger drops
	 * leading zeros, so a digest whose first byte is 0x0f prints as 63 hex digits and the loop
	 * pads it back to 64. Any exception is printed and null is returned.
	 */
	protected final static String getHash(String key, String sKey) {
		String hash = null;
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(sKey.getBytes(), "HmacSHA256"));
			byte[] encryptResult = mac.doFinal(key.getBytes());
			hash = new BigInteger(1, encryptResult).toString(16);
			while (hash.length() < encryptResult.length * 2) {
				hash = "0" + hash;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hash;
	}

	public DownloadManager downloadFile(FileInfo fileInfo, String path,String fileName, DownloadManager.DownloadListener downloadListener) throws IOException,SDCardUtils.StorageException {
		DownloadManager dm = DownloadManager.getInstance();
		// The directory is created before the download starts, so a missing path raises an error
		// here instead of inside the download.
		SDCardUtils.createDirectories(path);
		dm.download(fileInfo.getRawUrl(), path, fileName, downloadListener);
		return dm;
	}
	
	/**
	 * 刷新Token
	 */
	public abstract void refreshToken();
	
}

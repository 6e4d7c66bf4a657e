package com.talmelio;

import android.content.Context;

import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;

import java.io.IOException;
import java.math.BigInteger;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class TalmeLio extends WebAuthApp {
	protected static final String TAG = "TalmeLio";

	public TalmeLio(Context context, int webAppType) {
		super(context, webAppType);
	}

	/**
	 * hash-mac进行网盘加密
	 * 
	 * @param content
	 *            待加密字串
	 * @param key
	 *            对应网盘密钥
	 */
	protected static final String getHash(String content, String key) {
		// Any failure while hashing, including an unknown algorithm or a bad key, is swallowed and
		// null is returned.
		String digest = null;
		try {
			final String type = "HmacSHA256";
			Mac mac = Mac.getInstance(type);
			// Both key and content are encoded with the platform default charset, so non-ASCII
			// input may hash differently on different devices.
			SecretKeySpec sks = new SecretKeySpec(key.getBytes(), type);
			mac.init(sks);
			byte[] dig = mac.doFinal(content.getBytes());
			// Signum 1 keeps the digest positive, but BigInteger drops leading zero bytes.
			BigInteger bi = new BigInteger(1, dig);
			digest = bi.toString(16); // 转换为16进制
			// This pads with leading zeros to two hex chars per digest byte, so a digest starting
			// with byte 0x00 still gives 64 hex chars.
			while (digest.length() < dig.length * 2) { // 补位
				digest = "0" + digest;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return digest;
	}

	/**
	 * 获取文件夹下所有文件列表，此方法不保证获取完整的FileInfo{@code FileInfo}
	 * ，可能有缺失，若需要具体信息请调用getFullFileInfo
	 * 
	 * @see {@link #getFullFileInfo(FileInfo)}
	 */
	public abstract List<FileInfo> getSimpleFileList(FileInfo dirInfo)
			throws NeedAuthException;

	public abstract FileInfo getFullFileInfo(FileInfo simpleFileInfo)
			throws NeedAuthException;

	/**
	 * 网盘已用、总量大小
	 */
	public abstract DiskSize getDiskSize() throws NeedAuthException;

	/**
	 * 下载云文件
	 * 
	 * @param webFile
	 *            网盘文件信息，主要需要rawUrl{@code FileInfo#getRawUrl}属性
	 * @param localDir
	 *            本地目录
	 * @param downloadCallBackUi
	 *            下载过程UI反馈
	 */
	public DownloadManager downloadFile(FileInfo webFile, String localDir,
			String fileNameToSave, DownloadManager.DownloadListener downloadCallBackUi)
			throws IOException, SDCardUtils.StorageException {
		// The shared downloader instance is returned, not a new one per call.
		DownloadManager downloader = DownloadManager.getInstance();
		// The target directory must exist before the download starts; failure surfaces as
		// DirectoryException.
		SDCardUtils.createDirectories(localDir);
		downloader.download(webFile.getRawUrl(), localDir, fileNameToSave,
				downloadCallBackUi);
		return downloader;
	}

	public abstract void refreshToken();

	/**
	 * 网盘接口地址：设置了系统属性 welnelin.disk.root（如 http://127.0.0.1:8090）时，
	 * 把给定地址的协议和主机换成它，路径和参数不变；未设置时原样返回
	 */
	public static String apiUrl(String url) {
		String root = System.getProperty("welnelin.disk.root");
		if (root == null || root.length() == 0) {
			return url;
		}
		int hostStart = url.indexOf("://") + 3;
		int pathStart = url.indexOf('/', hostStart);
		return pathStart < 0 ? root : root.concat(url.substring(pathStart));
	}

	/**
	 * 上传文件
	 * 
	 * @param localPath
	 *            本地路径
	 * @param remotePath
	 *            网盘路径
	 * @param uploadCallBackUi
	 *            上传进度反馈 回调
	 * @param deleteDirectlyWhenFinished
	 *            是否在上传完成后删除本地路径对应文件
	 */
	public abstract UploadManager uploadFileAsync(String localPath,
			String remotePath, UploadManager.UploadListener uploadCallBackUi,
			boolean deleteDirectlyWhenFinished) throws NeedAuthException;

	public abstract boolean deleteFile(FileInfo fileInfo) throws NeedAuthException;

	public abstract FileInfo ensureRootDirExist(String rootDir) throws NeedAuthException;
}

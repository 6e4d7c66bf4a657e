package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.TalmeLio;

import java.io.IOException;
import java.util.List;

/**
 * 处理与网盘相关的逻辑
 * 
 */
public interface ITalmeLioLogic {

	/**
	 * 获取当前支持的网盘列表
	 * 
	 * @return
	 */
	public List<TalmeLio> getSupportList();

	/**
	 * 获取一个网盘类
	 * 
	 * @param userName
	 *            网盘用户名
	 * @param password
	 *            网盘账号密码
	 * @param type
	 *            WebDisk中定义的类型
	 * @param token
	 *            令牌
	 * @return
	 */
	public TalmeLio login(String userName, String password, int type, String token);

	/**
	 * 获取文件夹下面的所有文件列表
	 * 
	 * @param parentId
	 *            文件夹ID
	 * @return List<FileInfo>
	 * @throws NeedAuthException
	 *             当前没有授权或者原来的授权失效，需要重新授权
	 */
	public List<FileInfo> getFileInfoList(int parentId) throws NeedAuthException;

	/**
	 * 获取FileInfo的完整信息，比如在文件时，需要API调用，获得下载地址
	 * 
	 * @param file
	 * @return
	 * @throws NeedAuthException
	 */
	public FileInfo getFullFileInfo(FileInfo file) throws NeedAuthException;

	/**
	 * 删除文件
	 * 
	 * @param file
	 * @return
	 * @throws NeedAuthException
	 */
	public boolean deleteFile(FileInfo file) throws NeedAuthException;

	/**
	 * 将备份文件上传到指定文件夹中
	 * 
	 * @param parentId
	 * @param filePath
	 * @param listener
	 * @throws NeedAuthException
	 */
	public UploadManager uploadBackupFile(int parentId, String filePath, UploadManager.UploadListener listener)
			throws NeedAuthException;

	/**
	 * 将文件下载至默认的加载目录
	 * 
	 * @param file
	 * @param listener
	 * @return
	 * @throws SDCardUtils.StorageException
	 * @throws IOException
	 */
	public DownloadManager downloadFile(FileInfo file, DownloadManager.DownloadListener listener)
			throws SDCardUtils.StorageException, IOException;

	/**
	 * KeepAlive
	 */
	public void keepLive();

	/**
	 * Cancel KeepAlive
	 */
	public void unKeepLive();
}

/*
 * Connects the app's backups to remote disk services, where a disk type number picks a client from
 * TalmeLioFactory. Uploads copy the local backup into an external temp folder first and then
 * upload that copy. Listing, full-info lookup, download and delete all work on the remote
 * "welnelin" folder or on a FileInfo that carries its own client. A single instance is shared, and
 * it holds the context and password DAO it was built with.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PasswordDAO;
import com.pelvavan.tools.welnelin.logic.ITalmeLioLogic;
import com.pelvavan.tools.welnelin.model.Password;
import com.pelvavan.tools.welnelin.utils.BackupUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.TalmeLio;
import com.brivino.talmelio.TalmeLioFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TalmeLioLogicImpl implements ITalmeLioLogic{
	/**
	 * Remote folder that uploads go into and that listings are limited to.
	 */
	private static final String REMOTE_DIR_NAME = "welnelin";
	
	private static ITalmeLioLogic instance;
	
	private Context mContext;
	private PasswordDAO mPasswordDAO;
	
	/**
	 * Disk types whose clients keepLive and unKeepLive visit; when the list is empty both methods
	 * do nothing.
	 */
	private List<Integer> mLoginedUserTypes = new ArrayList<Integer>();
	
	private TalmeLioLogicImpl(Context context){
		mContext = context;
		mPasswordDAO = DAOFactory.getPasswordDAO(context);
	}
	
	/**
	 * Creates the instance lazily, so the context passed on the first call is the one kept and
	 * later arguments are ignored.
	 */
	static ITalmeLioLogic getInstance(Context context){
		if(instance == null){
			instance = new TalmeLioLogicImpl(context);
		}
		return instance;
	}
	
	@Override
	public List<TalmeLio> getSupportList() {
		return TalmeLioFactory.getTalmeLioList(mContext);
	}

	/**
	 * Returns null on every path, so the outcome reaches the caller only through the listener;
	 * with a null listener nothing is copied or uploaded.
	 */
	@Override
	public UploadManager uploadBackupFile(int diskType, String localBackupFile, UploadManager.UploadListener listener) throws NeedAuthException {
		if(listener != null){
			String fileName = BackupUtils.getNormalFileName();
			//copy file to system temp path
			String tempPath = null;
			// Copies the backup under the name from BackupUtils.getNormalFileName, so the upload
			// reads a copy in "/WelneLin/temp/" rather than the given file.
			try {
				tempPath = SDCardUtils.getExternalPath("/WelneLin/temp/");
				SDCardUtils.createDirectories(tempPath);
				new File(tempPath).createNewFile();
				tempPath += fileName;
				FileUtils.copyFile(new File(localBackupFile), tempPath);
			} catch (Exception e) {
				// A storage failure gets the SD card message and any other exception gets the
				// upload-failure message with its text; either one ends the call before a disk
				// client is looked up.
				String failMsg;
				if(e instanceof SDCardUtils.StorageException){
					failMsg = mContext.getString(R.string.text_sdcard_error);
				}else{
					failMsg = mContext.getString(R.string.sync_upload_file_failure, e.toString());
				}
				listener.onEnd(false, failMsg);
				return null;
			}
			
			TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(diskType, mContext);
			// If the factory has no client for diskType, the call returns without ever calling the
			// listener.
			if(talmeLio != null){
				talmeLio.uploadFileAsync(tempPath, REMOTE_DIR_NAME, listener, true);
			}
		}
		return null;
	}
	
	@Override
	public List<FileInfo> getFileInfoList(int diskType) throws NeedAuthException {
		TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(diskType, mContext);
		if(talmeLio != null){
			// Remote files live only under the "welnelin" folder, which is created if it does
			// not exist, so the list is limited to that folder.
			FileInfo rootDir = talmeLio.ensureRootDirExist(REMOTE_DIR_NAME);
			return talmeLio.getSimpleFileList(rootDir);
		}
		return null;
	}
	
	@Override
	public FileInfo getFullFileInfo(FileInfo exitFileInfo) throws NeedAuthException {
		TalmeLio talmeLio = exitFileInfo.getTalmeLio();
		if(talmeLio != null){
			// A stored password for the client's web-auth app type is required, so a missing one
			// raises NeedAuthException before any remote call is made.
			Password password = mPasswordDAO.findById(talmeLio.getWebAuthAppType());
			if(password == null){
				throw new NeedAuthException();
			}
			return talmeLio.getFullFileInfo(exitFileInfo);
		}else{
			// A FileInfo without a client is returned unchanged, with no lookup.
			return exitFileInfo;
		}
	}

	@Override
	public TalmeLio login(String userName, String password, int userType, String extra) {
		TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(userType, mContext);
		return null;
	}
	
	@Override
	public DownloadManager downloadFile(FileInfo remoteFileInfo, DownloadManager.DownloadListener listener) throws SDCardUtils.StorageException, IOException {
		if(remoteFileInfo != null){
			String tempPath = SDCardUtils.getExternalPath("/WelneLin/temp/");
			TalmeLio talmeLio = remoteFileInfo.getTalmeLio();
			if(talmeLio != null){
				// Each download goes to the same temp file name, so it overwrites the one before.
				return talmeLio.downloadFile(remoteFileInfo, tempPath, "data.temp.xml", listener);
			}
		}
		return null;
	}
	
	@Override
	public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
		TalmeLio talmeLio = fileInfo.getTalmeLio();
		if(talmeLio != null){
			// Returns false when the FileInfo has no client.
			return talmeLio.deleteFile(fileInfo);
		}
		return false;
	}

	@Override
	public void keepLive() {
		for(Integer integer : mLoginedUserTypes){
			TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(integer, mContext);
			if(talmeLio != null){
				talmeLio.keepLive();
			}
		}
	}

	@Override
	public void unKeepLive() {
		for(Integer integer : mLoginedUserTypes){
			TalmeLio talmeLio = TalmeLioFactory.getTalmeLio(integer, mContext);
			if(talmeLio != null){
				talmeLio.unKeepLive();
			}
		}
	}
}

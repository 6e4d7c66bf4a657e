package com.talmelio.disk115;

import android.content.Context;

import com.brivino.talmelio.R;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.WebAuthAppType;
import com.talmelio.TalmeLio;

import java.util.List;

/**
 * 115网盘：只有名称和图标，接口尚未接入，登录和各项文件操作都不成功（同 TencentDisk）
 */
public class Disk115 extends TalmeLio {

	public Disk115(Context context) {
		super(context, WebAuthAppType.APP_115);
	}

	@Override
	public String getName() {
		return mContext.getString(R.string.disk_name_115);
	}

	@Override
	public int getIcon() {
		return R.drawable.disk_115_icon;
	}

	@Override
	public boolean login(String key, String ticket, String fileSide) {
		return false;
	}

	@Override
	public List<FileInfo> getSimpleFileList(FileInfo dirInfo) throws NeedAuthException {
		return null;
	}

	@Override
	public FileInfo getFullFileInfo(FileInfo simpleFileInfo) throws NeedAuthException {
		return null;
	}

	@Override
	public DiskSize getDiskSize() throws NeedAuthException {
		return null;
	}

	@Override
	public void refreshToken() {
	}

	@Override
	public UploadManager uploadFileAsync(String localPath, String remotePath,
			UploadManager.UploadListener uploadCallBackUi, boolean deleteDirectlyWhenFinished)
			throws NeedAuthException {
		return null;
	}

	@Override
	public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
		return false;
	}

	@Override
	public FileInfo ensureRootDirExist(String rootDir) throws NeedAuthException {
		return null;
	}
}

package com.talmelio.kanbox;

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
 * 看盒：只有名称和图标，接口尚未接入，登录和各项文件操作都不成功（同 TencentDisk）
 */
public class KanBox extends TalmeLio {

	public KanBox(Context context) {
		super(context, WebAuthAppType.APP_KANBOX);
	}

	@Override
	public String getName() {
		return mContext.getString(R.string.kanbox_disk);
	}

	@Override
	public int getIcon() {
		return R.drawable.disk_kanbox;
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

package com.talmelio.baidu;

import android.content.Context;
import android.net.Uri;

import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.talmelio.TalmeLio;
import com.talmelio.UploadManager;

class BaiduUploadManager extends UploadManager {

	final BaiduDisk baiduDisk;
	final String filePath;

	BaiduUploadManager(BaiduDisk baiduDisk, Context context, String uid, String path, String paramName,
			UploadListener listener, String filePath) {
		super(context, uid, path, paramName, listener);
		this.baiduDisk = baiduDisk;
		this.filePath = filePath;
	}

	/**
	 * 上传地址，作为父类的 url 传入：父类构造时就在后台线程开始上传并取地址，那时本类的字段还没赋值。
	 */
	static String getUploadUrl(BaiduDisk baiduDisk, String filePath) {
		StringBuilder apiBuilder = new StringBuilder();
		// The token is read at URL build time, so a refresh before the upload starts is picked up.
		// The remote path is URL encoded, as getDownloadUrl does with its path.
		apiBuilder.append(TalmeLio.apiUrl("https://pcs.baidu.com/rest/2.0/pcs/file")).append("?access_token=").append(baiduDisk.getSession().getStoredToken().getValue()).append("&method=upload")
				.append("&path=").append(Uri.encode(("/apps/超级理财/").concat(CommonUtils.getFileName(filePath)), "/"));
		return apiBuilder.toString();
	}

}

package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.PicUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 给记录或头像选一张图片：拍照或从相册选择，图片复制到记录图片目录（/WelneLin/pic/）下的新文件，
 * 绑定的预览图随之更新。界面的 onActivityResult 要把结果交给 dealActivityResult。
 */
public class SelectPutureView {

	private static final int REQUEST_CODE_CAMERA = 3001;

	private static final int REQUEST_CODE_ALBUM = 3002;

	private final Activity mActivity;

	private OnImageSelectListener mListener;

	private ImageView mPreviewView;

	// 当前显示的图片文件名（图片目录下）
	private String mFileName;

	// 这次新选的图片文件名，没有选过时为 null
	private String mSavedFileName;

	public SelectPutureView(Activity activity) {
		mActivity = activity;
	}

	public void setImageSelctListener(OnImageSelectListener listener) {
		mListener = listener;
	}

	public void bindSimplePreview(ImageView previewView) {
		mPreviewView = previewView;
		showPreview();
	}

	/**
	 * @param fileName 图片目录下的文件名
	 */
	public void setFileName(String fileName) {
		mFileName = fileName;
		showPreview();
	}

	public String getSavedFileName() {
		return mSavedFileName;
	}

	public void reset() {
		mFileName = null;
		mSavedFileName = null;
		showPreview();
	}

	private void showPreview() {
		if (mPreviewView == null) {
			return;
		}
		if (mFileName == null) {
			mPreviewView.setImageResource(R.drawable.default_pic);
		} else {
			mPreviewView.setImageBitmap(PicUtils.getAccountRecordPicByName(mActivity, mFileName));
		}
	}

	/**
	 * 拍照、从相册选择；已有图片时还可删除
	 */
	public void showSelectDialog() {
		final boolean hasPicture = mFileName != null;
		int itemsId = hasPicture ? R.array.select_pic_items_2 : R.array.select_pic_items_1;
		new AlertDialog.Builder(mActivity).setTitle(R.string.dialog_select_pic)
				.setItems(itemsId, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							startCamera();
							break;
						case 1:
							startAlbum();
							break;
						case 2:
							deletePicture();
							break;
						default:
							break;
						}
					}
				}).show();
	}

	private void deletePicture() {
		String fileName = mFileName;
		reset();
		if (mListener != null) {
			mListener.onDelete(fileName);
		}
	}

	/**
	 * 相机把缩略图放在结果的 data 里返回
	 */
	public void startCamera() {
		if (!SDCardUtils.isExternalStorageMounted()) {
			Toast.makeText(mActivity, R.string.camera_sdcard_not_found, Toast.LENGTH_LONG).show();
			return;
		}
		mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
	}

	private void startAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		mActivity.startActivityForResult(
				Intent.createChooser(intent, mActivity.getString(R.string.dialog_select_album)),
				REQUEST_CODE_ALBUM);
	}

	/**
	 * 处理拍照或相册的返回，其他请求忽略
	 */
	public void dealActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK || data == null
				|| requestCode != REQUEST_CODE_CAMERA && requestCode != REQUEST_CODE_ALBUM) {
			return;
		}
		String fileName = "pic_" + System.currentTimeMillis() + ".jpg";
		OutputStream out = null;
		try {
			String dir = PicUtils.getAccountRecordPicPath();
			if (dir == null) {
				Toast.makeText(mActivity, R.string.camera_sdcard_not_found, Toast.LENGTH_LONG).show();
				return;
			}
			SDCardUtils.createDirectories(dir);
			File file = new File(dir, fileName);
			out = new FileOutputStream(file);
			if (requestCode == REQUEST_CODE_CAMERA) {
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				copy(data.getData(), out);
			}
			out.close();
			out = null;
			mSavedFileName = fileName;
			setFileName(fileName);
			if (mListener != null) {
				mListener.onSelect(file.getPath());
			}
		} catch (IOException e) {
			Toast.makeText(mActivity, e.toString(), Toast.LENGTH_LONG).show();
		} catch (SDCardUtils.StorageException e) {
			Toast.makeText(mActivity, R.string.camera_sdcard_not_found, Toast.LENGTH_LONG).show();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// 已经在报错
				}
			}
		}
	}

	private void copy(Uri uri, OutputStream out) throws IOException {
		InputStream in = mActivity.getContentResolver().openInputStream(uri);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
	}

	/**
	 * onSelect 收到新图片的完整路径；onDelete 收到被删除的图片文件名
	 */
	public static abstract class OnImageSelectListener {
		public abstract void onSelect(String filePath);

		public void onDelete(String fileName) {

		}
	}
}

/*
 * Stand-in for the edmodo cropper library's CropImageView (com.edmodo:cropper; not served by any
 * registry). It shows the picture like an ImageView; the crop window is the largest rectangle of
 * the set aspect ratio centred in the picture (the whole picture when the ratio is not fixed),
 * and getCroppedImage returns that part of the picture as a new bitmap.
 */
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

	private Bitmap mBitmap;
	private boolean mFixAspectRatio;
	private int mAspectRatioX = 1;
	private int mAspectRatioY = 1;

	public CropImageView(Context context) {
		super(context);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		super.setImageBitmap(bitmap);
	}

	public void setFixedAspectRatio(boolean fixAspectRatio) {
		mFixAspectRatio = fixAspectRatio;
	}

	/**
	 * Ratio of width to height, for example 1, 1 for a square.
	 */
	public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
		mAspectRatioX = aspectRatioX;
		mAspectRatioY = aspectRatioY;
	}

	/**
	 * The part of the picture inside the crop window; null when no picture is set.
	 */
	public Bitmap getCroppedImage() {
		if (mBitmap == null) {
			return null;
		}
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		int cropWidth = width;
		int cropHeight = height;
		if (mFixAspectRatio) {
			// 按比例取最大的矩形：宽受限或高受限
			if ((long) width * mAspectRatioY > (long) height * mAspectRatioX) {
				cropWidth = (int) ((long) height * mAspectRatioX / mAspectRatioY);
			} else {
				cropHeight = (int) ((long) width * mAspectRatioY / mAspectRatioX);
			}
			cropWidth = Math.max(cropWidth, 1);
			cropHeight = Math.max(cropHeight, 1);
		}
		int left = (width - cropWidth) / 2;
		int top = (height - cropHeight) / 2;
		return Bitmap.createBitmap(mBitmap, left, top, cropWidth, cropHeight);
	}
}

package com.pelvavan.tools.welnelin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * 作背景的图片：第一次画完后通知 DrawListener，此后可以取它的绘图缓存（头像预览裁剪用）
 */
public class BackgroundImageView extends ImageView {

	public interface DrawListener {
		void onFinish();
	}

	private DrawListener mDrawListener;
	private boolean mDrawn = false;

	public BackgroundImageView(Context context, DrawListener listener) {
		super(context);
		mDrawListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mDrawn) {
			// 先置位：监听者取绘图缓存时会再画一次
			mDrawn = true;
			mDrawListener.onFinish();
		}
	}
}

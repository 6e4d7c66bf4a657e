/*
 * A dialog that shows one app's title, rating, description, size, icon and screenshots, using the
 * image loader and options passed in by its owner. The content area is fixed at the dialog's
 * maximum height with its padding removed. show(Software) refills the views and then shows the
 * dialog, so one instance serves every app.
 */
package com.pelvavan.tools.welnelin.ui.software.game;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.IconDownloader;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class SoftwareDetailDialog extends CustomDialog {
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

	public SoftwareDetailDialog(Context context, ImageLoader imageLoader, DisplayImageOptions options) {
		super(context);
		mOptions = options;
		mImageLoader = imageLoader;
		setView(R.layout.software_detail_layout);
		setContentHeight(getMaxHeight(context));
		getContentLayout().setPadding(0, 0, 0, 0);
	}

	/**
	 * Views are looked up and refilled on each call because the same dialog is reused. The icon
	 * loads through IconDownloader, while screenshots use the shared image loader.
	 */
	public void show(Software software) {
		setTitle(software.getDisplayLabel());
		TextView desc = (TextView) findViewById(R.id.desc);
		TextView size = (TextView) findViewById(R.id.size);
		ImageView icon = (ImageView) findViewById(R.id.icon);
		ImageView rate = (ImageView) findViewById(R.id.rate);
		rate.setImageResource(SoftwareUtils.getRateResId(getContext(), software.getRate()));
		desc.setText(software.getDesc());
		size.setText(CommonUtils.formatFileSize(software.getSize()));
		if (software.getIcon() != null) {
			icon.setImageResource(R.drawable.ico_wait_loading);
			IconDownloader.setImage(icon, software.getIcon());
		} else {
			icon.setImageResource(R.drawable.default_icon);
		}
		setScreenView(software.getScreenShotList());
		show();
	}

	/**
	 * Clears the box first so screenshots of the previous app don't remain. A null or empty list
	 * yields a single gray message; otherwise each path gets a center-cropped ImageView with
	 * margins of 10 dp converted to pixels, for example 30 px at density 3.0.
	 */
	private void setScreenView(List<String> screenShotList) {
		LinearLayout infoContainer = (LinearLayout) findViewById(R.id.screenshot_box);
		infoContainer.removeAllViews();
		LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (screenShotList == null || screenShotList.isEmpty()) {
			TextView noScreenView = new TextView(getContext());
			noScreenView.setText(R.string.software_no_screen);
			noScreenView.setTextColor(getContext().getResources().getColor(R.color.gray_color));
			infoContainer.addView(noScreenView, itemLayoutParams);
		} else {
			int paddingB = (int) (10 * DensityUtils.getDensity(getContext()));
			itemLayoutParams.bottomMargin = itemLayoutParams.topMargin = itemLayoutParams.bottomMargin = itemLayoutParams.rightMargin = paddingB;

			for (String path : screenShotList) {
				ImageView screenView = new ImageView(getContext());
				screenView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				infoContainer.addView(screenView, itemLayoutParams);
				mImageLoader.displayImage(path, screenView, mOptions);
			}
		}
	}
}

package com.pelvavan.tools.welnelin;

/**
 * 代码里用到的属性组（obtainStyledAttributes 的参数）
 */
public final class AttrIds {

	public static final class GalleryStyleable {
		/** 画廊条目背景：android:galleryItemBackground */
		public static final int[] Gallery1 = { android.R.attr.galleryItemBackground };
	}
}

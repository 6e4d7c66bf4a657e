/*
 * Loads remote images into ImageViews through one shared image loader, created on first use, that
 * caches in memory and on disk. The first display call builds the loader configuration from the
 * application context and initialises the library's singleton. Later calls reuse the static
 * reference. displayImage draws the picture with rounded corners sized from the avatar dimension,
 * while displayImageDefault shows it as is. Both set a translucent background colour on the view.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class AvatarLoader {
	private static ImageLoader imageLoader;

	/**
	 * Uses the application context so the cached loader does not keep the caller's activity alive.
	 * Only the first call runs init.
	 */
	private static ImageLoader getImageLoader(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (imageLoader == null) {
			ImageLoaderConfiguration config = buildLoaderConfig(applicationContext);
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(config);
		}
		return imageLoader;
	}

	private static ImageLoaderConfiguration buildLoaderConfig(Context context) {
		// The cache directory sits under the app's own cache storage. Md5FileNameGenerator names
		// each cached file by an MD5 hash of the image URI.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, "/WelneLin/temp/");

		// 2097152 bytes is 2 * 1024 * 1024, a 2 MiB memory cache. Bitmaps kept in memory are
		// limited to 480x800. LIFO means the most recently requested image is loaded first. The
		// downloader waits up to 5 s to connect and 30 s to read.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800) // width, height
				.threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()) // 自定义文件名
				.memoryCache(new UsingFreqLimitedMemoryCache(2097152)) // 内存缓存大小
				.memoryCacheSize(2097152).diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO) // 队列处理，LIFO--后进先出
				.diskCache(new UnlimitedDiskCache(cacheDir)) // 设定缓存的默认文件夹，表明图片可以缓存到什么地方
				.diskCacheFileCount(100) // 磁盘缓存文件的最大数量.
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // 5s连接超时,超时读图片时间为30秒。
				.writeDebugLogs() // 打印调试log
				.build();
		return config;
	}

	public static void displayImage(String imageUrl, ImageView imageView) {
		// A null URL or a null view returns at once, without touching the loader.
		if (imageUrl == null || imageView == null) {
			return;
		}
		// The avatar dimension, converted to pixels, becomes the corner radius that
		// RoundedBitmapDisplayer uses.
		int size = imageView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
		RoundedBitmapDisplayer displayer = new RoundedBitmapDisplayer(size);
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, normally the main thread. Power-of-two sampling decodes large images at 1/2,
		// 1/4 and so on of their size to save memory.
		DisplayImageOptions.Builder optsBuilder = new DisplayImageOptions.Builder()
				.cacheOnDisk(true).considerExifParams(false).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(displayer).handler(new Handler());

		DisplayImageOptions opts = optsBuilder.build();
		getImageLoader(imageView.getContext()).displayImage(imageUrl, imageView, opts);
		// This runs right after the asynchronous request starts, so the colour is already behind
		// the view while the image is still loading.
		imageView.setBackgroundColor(imageView.getContext().getResources()
				.getColor(R.color.translucent_background));
	}

	/**
	 * Uses the same cache and decode options as displayImage but without the rounded displayer.
	 * There is no null guard here, so a null imageView throws NullPointerException.
	 */
	public static void displayImageDefault(String imageUrl, ImageView imageView) {
		DisplayImageOptions.Builder optsBuilder = new DisplayImageOptions.Builder()
				.cacheOnDisk(true).considerExifParams(false).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888)
				.handler(new Handler());
		DisplayImageOptions opts = optsBuilder.build();
		getImageLoader(imageView.getContext()).displayImage(imageUrl, imageView, opts);
		imageView.setBackgroundColor(imageView.getContext().getResources()
				.getColor(R.color.translucent_background));
	}

}

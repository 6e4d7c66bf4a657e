package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

public class AvatarLoader {
	private static d_2 imageLoader;

	private static d_2 getImageLoader(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (imageLoader == null) {
			ImageLoaderConfiguration config = buildLoaderConfig(applicationContext);
			imageLoader = d_2.a();
			imageLoader.a(config);
		}
		return imageLoader;
	}

	private static ImageLoaderConfiguration buildLoaderConfig(Context context) {
		File cacheDir = com.nostra13.universalimageloader.b.g.a(context, "/WelneLin/temp/");

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.a(480, 800) // width, height
				.a(3).b(3).a().b(new com.nostra13.universalimageloader.a.a.b.c_2()) // 自定义文件名
				.a(new com.nostra13.universalimageloader.a.b.a.g(2097152)) // 内存缓存大小
				.c(2097152).f(50 * 1024 * 1024)
				.a(com.nostra13.universalimageloader.core.a.g.LIFO) // 队列处理，LIFO--后进先出
				.b(new com.nostra13.universalimageloader.a.a.a.c_2(cacheDir)) // 设定缓存的默认文件夹，表明图片可以缓存到什么地方
				.h(100) // 磁盘缓存文件的最大数量.
				.a(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // 5s连接超时,超时读图片时间为30秒。
				.b() // 打印调试log
				.c();
		return config;
	}

	public static void displayImage(String imageUrl, ImageView imageView) {
		if (imageUrl == null || imageView == null) {
			return;
		}
		int size = imageView.getResources().getDimensionPixelSize(R.dimen.avatar_size);
		com.nostra13.universalimageloader.core.c.c_2 displayer = new com.nostra13.universalimageloader.core.c.c_2(size);
		com.nostra13.universalimageloader.core.c_2.a_2 optsBuilder = new com.nostra13.universalimageloader.core.c_2.a_2()
				.d(true).e(false).b(true)
				.a(com.nostra13.universalimageloader.core.a.d.IN_SAMPLE_POWER_OF_2).a(Bitmap.Config.ARGB_8888)
				.a(displayer).a(new Handler());

		com.nostra13.universalimageloader.core.c_2 opts = optsBuilder.d();
		getImageLoader(imageView.getContext()).a(imageUrl, imageView, opts);
		imageView.setBackgroundColor(imageView.getContext().getResources()
				.getColor(R.color.translucent_background));
	}

	public static void displayImageDefault(String imageUrl, ImageView imageView) {
		com.nostra13.universalimageloader.core.c_2.a_2 optsBuilder = new com.nostra13.universalimageloader.core.c_2.a_2()
				.d(true).e(false).b(true)
				.a(com.nostra13.universalimageloader.core.a.d.IN_SAMPLE_POWER_OF_2).a(Bitmap.Config.ARGB_8888)
				.a(new Handler());
		com.nostra13.universalimageloader.core.c_2 opts = optsBuilder.d();
		getImageLoader(imageView.getContext()).a(imageUrl, imageView, opts);
		imageView.setBackgroundColor(imageView.getContext().getResources()
				.getColor(R.color.translucent_background));
	}

}

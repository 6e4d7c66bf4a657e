package com.pelvavan.tools.welnelin.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件下载：每个下载在自己的线程里把地址的内容写到 目录/文件名，开始、进度和结果都回到主线程通知监听者。
 * getInstance 返回共用的一个实例，cancel 停止它正在进行的全部下载。
 */
public class DownloadManager {

	/**
	 * 下载过程回调，都在主线程调用
	 */
	public interface DownloadListener {
		/** 开始下载，fileSize 为文件字节数，未知时为 -1 */
		void onStartDownload(long fileSize);

		/** 下载中，speed 为每秒字节数，downloadedSize 为已下载的字节数 */
		void onDownloading(long speed, long downloadedSize);

		/** 下载完成，filePath 为保存的文件全路径 */
		void onDownloadFinish(String filePath);

		void onDownloadFailed(Exception ex);

		void onCanceled();
	}

	private static final int TIMEOUT = 30 * 1000;
	private static final int BUFFER_SIZE = 8 * 1024;
	/** 两次进度通知的最小间隔（毫秒） */
	private static final long PROGRESS_INTERVAL = 300;

	private static DownloadManager sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<DownloadTask> mTasks = new ArrayList<DownloadTask>();

	private DownloadManager() {
	}

	public static synchronized DownloadManager getInstance() {
		if (sInstance == null) {
			sInstance = new DownloadManager();
		}
		return sInstance;
	}

	/**
	 * 开始下载；目录须已存在，已有的同名文件会被覆盖
	 */
	public void download(String url, String dirPath, String fileName, DownloadListener listener) {
		DownloadTask task = new DownloadTask(url, new File(dirPath, fileName), listener);
		synchronized (mTasks) {
			mTasks.add(task);
		}
		task.start();
	}

	/**
	 * 停止正在进行的下载，已写的部分文件会被删除，监听者收到 onCanceled
	 */
	public void cancel() {
		synchronized (mTasks) {
			for (DownloadTask task : mTasks) {
				task.cancel();
			}
		}
	}

	private void remove(DownloadTask task) {
		synchronized (mTasks) {
			mTasks.remove(task);
		}
	}

	private class DownloadTask extends Thread {
		final String mUrl;
		final File mFile;
		final DownloadListener mListener;
		volatile boolean mCanceled = false;
		volatile HttpURLConnection mConnection;

		DownloadTask(String url, File file, DownloadListener listener) {
			mUrl = url;
			mFile = file;
			mListener = listener;
		}

		void cancel() {
			mCanceled = true;
			HttpURLConnection conn = mConnection;
			if (conn != null) {
				// 断开连接，使阻塞中的读取立即结束
				conn.disconnect();
			}
		}

		@Override
		public void run() {
			InputStream in = null;
			OutputStream out = null;
			boolean finished = false;
			IOException failure = null;
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
				mConnection = conn;
				conn.setConnectTimeout(TIMEOUT);
				conn.setReadTimeout(TIMEOUT);
				int code = conn.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + code + " " + mUrl);
				}
				final long fileSize = conn.getContentLength();
				post(new Runnable() {
					@Override
					public void run() {
						mListener.onStartDownload(fileSize);
					}
				});
				in = conn.getInputStream();
				out = new FileOutputStream(mFile);
				byte[] buf = new byte[BUFFER_SIZE];
				long total = 0;
				long lastTotal = 0;
				long lastTime = SystemClock.elapsedRealtime();
				int n;
				while (!mCanceled && (n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					total += n;
					long now = SystemClock.elapsedRealtime();
					if (now - lastTime >= PROGRESS_INTERVAL) {
						notifyProgress((total - lastTotal) * 1000 / (now - lastTime), total);
						lastTotal = total;
						lastTime = now;
					}
				}
				out.close();
				out = null;
				if (!mCanceled) {
					finished = true;
					notifyProgress(0, total);
				}
			} catch (IOException e) {
				failure = e;
			} finally {
				closeQuietly(in);
				closeQuietly(out);
				if (mConnection != null) {
					mConnection.disconnect();
				}
				remove(this);
			}
			if (finished) {
				final String path = mFile.getAbsolutePath();
				post(new Runnable() {
					@Override
					public void run() {
						mListener.onDownloadFinish(path);
					}
				});
			} else if (mCanceled) {
				// 取消时断开连接引起的读取异常不算失败
				mFile.delete();
				post(new Runnable() {
					@Override
					public void run() {
						mListener.onCanceled();
					}
				});
			} else {
				mFile.delete();
				final IOException e = failure;
				post(new Runnable() {
					@Override
					public void run() {
						mListener.onDownloadFailed(e);
					}
				});
			}
		}

		private void notifyProgress(final long speed, final long downloaded) {
			post(new Runnable() {
				@Override
				public void run() {
					mListener.onDownloading(speed, downloaded);
				}
			});
		}

		private void post(Runnable r) {
			mHandler.post(r);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}

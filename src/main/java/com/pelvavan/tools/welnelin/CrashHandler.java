/*
 * Process-wide uncaught exception handler. It writes each crash's stack trace to a timestamped
 * file in external storage and keeps the same text as the "last crash" in app config, then passes
 * the exception on to the handler that was installed before it. On a later run showLastCrashDialog
 * takes that saved log, clearing it, and offers to send it as feedback.
 */
package com.pelvavan.tools.welnelin;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;// 单例模式
	private AppConfigManager configManager;
	private static final String CRASH_LOG_DIR = "/.welnelin/crash/";
	private static final String LAST_CRASH_KEY = "last_crash_log_key";

	private CrashHandler(Context context) {
		this.context = context;
		this.configManager = AppConfigManager.getInstance(context);
	}

	/**
	 * Later calls replace the stored context but keep the configManager built from the first
	 * context.
	 */
	public static CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		} else {
			instance.context = context;
		}
		return instance;
	}

	/*
	 * 作用:安装全局异常捕获
	 */
	public void installHandler() {
		// The previous handler is saved before this one is installed, so crashes still reach it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The log is written before handing over, since the previous handler may end the process.
		saveCrashLog(ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	private void saveCrashLog(Throwable throwable) {
		StringBuilder sb = new StringBuilder();
		String filename = "welnelin_crash_log_";
		// Format "yyyy-MM-dd kk:mm:ss", where kk runs 1-24, gives one file name per second.
		CharSequence formatDate = DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis());
		filename = filename.concat(formatDate.toString());

		try {
			String folder = SDCardUtils.getExternalPath(CRASH_LOG_DIR);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			throwable.printStackTrace(pw);
			// Each cause in the chain is printed as well, into the same writer.
			Throwable cause = throwable.getCause();
			// 循环着把所有的异常信息写入writer中
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();
			String result = sw.toString();
			sb.append(result);

			// 这里把刚才异常堆栈信息写入本地
			String path = folder;
			// The config copy is saved before any storage work, so the dialog can still show the
			// crash if creating the folder or writing the file fails.
			saveLastCrashLog(result);
			SDCardUtils.createDirectories(path);
			// The false flag means the file is not appended to, so a file with the same name is
			// replaced.
			FileUtils.writeFileText(path.concat(filename), sb.toString(), false);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SDCardUtils.StorageException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 保存最后一次崩溃日志
	 */
	private void saveLastCrashLog(String log) {
		configManager.putString(LAST_CRASH_KEY, log);
	}

	/**
	 * 获取最后一次崩溃日志
	 */
	public String takeLastCrashLog() {
		// Reading also clears the stored log, so each crash is shown at most once.
		String log = configManager.getString(LAST_CRASH_KEY, null);
		saveLastCrashLog((String) null);
		return log;
	}

	/**
	 * 如果有上次崩溃日志，弹窗提示用户，返回true，否则返回false
	 */
	public boolean showLastCrashDialog(Activity context) {
		// The argument named context is the Activity that hosts the dialog.
		String log = takeLastCrashLog();
		if (log == null) {
			return false;
		} else {
			String content = context.getString(R.string.crash_info) + "\n" + log;
			CustomDialog dialog = new CustomDialog(context);
			dialog.setContent(content);
			dialog.setTitle(R.string.crash_last_time);
			View.OnClickListener feedbackListener = new CrashFeedbackListener(this, context, log);
			dialog.setButton(context.getString(R.string.button_feedback), feedbackListener);
			// The second button has a null listener, so pressing it does nothing beyond what the
			// dialog does by default.
			dialog.setButton(context.getString(R.string.button_no_but_thanks), null);
			dialog.show();
			return true;
		}
	}

}

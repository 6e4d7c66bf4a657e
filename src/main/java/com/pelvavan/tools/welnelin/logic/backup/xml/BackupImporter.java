package com.pelvavan.tools.welnelin.logic.backup.xml;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.tools.fileconvertor.CsvConfig;
import com.pelvavan.tools.welnelin.tools.fileconvertor.CsvExporter;
import com.pelvavan.tools.welnelin.tools.fileconvertor.Exporter;
import com.pelvavan.tools.welnelin.tools.fileconvertor.XmlConvertor;
import com.pelvavan.tools.welnelin.utils.CsvReader;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 把 xml 或 csv 文件中的记录导入到一个账本：在后台线程执行，进度交给 listener。
 */
public class BackupImporter {

	private long mAccountBookId;
	private String mFilePath;
	private BasicBackupLogic.BackupListener mListener;

	public BackupImporter(long accountBookId, String filePath,
			BasicBackupLogic.BackupListener listener) {
		mAccountBookId = accountBookId;
		mFilePath = filePath;
		mListener = listener;
	}

	/** 导入导出的 xml 文件 */
	public void start(Application context) {
		start(new XmlConvertor(context));
	}

	/** 按 config 中已读出的行和字段对应关系导入 csv */
	public void start(CsvConfig config, Application context) {
		start(new CsvExporter(context, config));
	}

	private void start(final Exporter exporter) {
		new Thread() {
			@Override
			public void run() {
				exporter.exportAccount(mAccountBookId, mFilePath, mListener);
			}
		}.start();
	}

	/**
	 * 读出 csv 文件的全部行（导出的文件没有标题行，第一行也是记录）；读不了时返回已读到的行
	 */
	public static List<String[]> parseRows(String fileName, String charset) {
		List<String[]> rows = new ArrayList<String[]>();
		try {
			CsvReader reader = new CsvReader(new InputStreamReader(
					new FileInputStream(fileName), charset));
			String[] row = reader.getLabels();
			while (row != null) {
				rows.add(row);
				row = reader.readRow();
			}
			reader.close();
		} catch (IOException e) {
			LogUtils.logException(e);
		}
		// 导出的 csv 以 UTF-8 的 BOM 开头
		if (rows.size() > 0 && rows.get(0).length > 0 && rows.get(0)[0].startsWith("\uFEFF")) {
			rows.get(0)[0] = rows.get(0)[0].substring(1);
		}
		return rows;
	}
}

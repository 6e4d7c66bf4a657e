/*
 * Imports data from a file into an account book on a background thread, passing a fixed book id,
 * file name and listener to an XmlFile or CsvFile reader. A static helper also reads every row of
 * a CSV file into memory.
 */
package com.pelvavan.tools.welnelin.logic.backup.locale;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.tools.file.CsvConfig;
import com.pelvavan.tools.welnelin.tools.file.CsvFile;
import com.pelvavan.tools.welnelin.tools.file.ExportedFile;
import com.pelvavan.tools.welnelin.tools.file.XmlFile;
import com.pelvavan.tools.welnelin.utils.CsvFileParserUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ImportFileWrapper {

	private long mAccountBookId;
	private String mFileName;
	private BasicBackupLogic.FileProcessListener mListener;

	public ImportFileWrapper(long accountBookId, String fileName, BasicBackupLogic.FileProcessListener listener) {
		mAccountBookId = accountBookId;
		mFileName = fileName;
		mListener = listener;
	}

	/**
	 * Each call starts a new thread; nothing here waits for it or stops two imports from running
	 * at once.
	 */
	public void importProcess(final ExportedFile fileHandler) {
		new Thread() {
			public void run() {
				fileHandler.importData(mAccountBookId, mFileName, mListener);
			}
		}.start();
	}

	public void importXml(Application context) {
		importProcess(new XmlFile(context));
	}

	public void importCsv(CsvConfig config, Application context) {
		importProcess(new CsvFile(context, config));
	}

	/**
	 * 读取 CSV 文件的所有行
	 */
	public static List<String[]> getCsvFileList(String filePath, String charset) {
		InputStream is;
		InputStreamReader isr;
		List<String[]> result = new ArrayList<String[]>();
		CsvFileParserUtils cfp;
		// On any of the caught exceptions the stack trace is printed and the rows read so far are
		// returned, so a missing file or unknown charset yields an empty list rather than an
		// error.
		try {
			is = new FileInputStream(new File(filePath));
			isr = new InputStreamReader(is, charset);
			cfp = new CsvFileParserUtils(isr);

			while (cfp.hasMore()) {
				result.add(cfp.getCurrLine());
			}
			cfp.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

}

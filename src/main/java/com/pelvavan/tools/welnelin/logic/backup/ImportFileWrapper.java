/*
 * Imports a chosen file into a given account book on a background thread, using an XML or CSV file
 * handler built from the application context, and offers a helper that reads a CSV file into rows.
 */
package com.pelvavan.tools.welnelin.logic.backup;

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

/** 对导入文件进行的操作包装类 */
public class ImportFileWrapper {

    private long mAccountBookId;
    private String mFileName;
    private BasicBackupLogic.FileProcessListener mListener;

	public ImportFileWrapper(long accountBookId, String fileName,
			BasicBackupLogic.FileProcessListener listener) {
		this.mAccountBookId = accountBookId;
		this.mFileName = fileName;
		this.mListener = listener;
	}

	/**
	 * 在后台线程中用给定的文件处理器执行导入
	 */
	public void importProcess(final ExportedFile fileHandler) {
		// Each call starts its own thread, so listener callbacks arrive off the caller's thread
		// and nothing here stops two imports from running at once.
		new Thread() {

			@Override
			public void run() {
				fileHandler.importData(mAccountBookId, mFileName, mListener);
			}

		}.start();
	}
	
	public void importXml(Application context){
		importProcess(new XmlFile(context));
	}
	
	public void importCsv(CsvConfig csvConfig, Application context) {
		importProcess(new CsvFile(context, csvConfig));
	}

	/** 读取CSV文件中的内容，生成结果列表 */
	public static List<String[]> getCsvFileList(String filePath, String charset) {
		List<String[]> result = new ArrayList<String[]>();
		try {
			InputStream is = new FileInputStream(new File(filePath));
			InputStreamReader ir = new InputStreamReader(is, charset);
			CsvFileParserUtils parser = new CsvFileParserUtils(ir);
			while (parser.hasMore()) {
				result.add(parser.getCurrLine());
			}
			parser.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}

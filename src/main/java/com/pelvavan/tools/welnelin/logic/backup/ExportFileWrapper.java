/*
 * Turns account data into exported files: callers pass a book, a bill's time range or a list of
 * books plus one FILE_TYPE_* code, and the wrapper builds the matching file writer, ensures the
 * export directory exists and starts a new thread that calls exportData. Results reach the caller
 * only through the FileProcessListener; preparation callbacks fire on the calling thread, while
 * whatever exportData reports comes from the background thread. Record and book lookups use logic
 * objects fetched once from LogicFactory in the constructor.
 */
package com.pelvavan.tools.welnelin.logic.backup;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.IAccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.tools.file.CsvFile;
import com.pelvavan.tools.welnelin.tools.file.ExportedFile;
import com.pelvavan.tools.welnelin.tools.file.GoogleDocsFile;
import com.pelvavan.tools.welnelin.tools.file.HtmlFile;
import com.pelvavan.tools.welnelin.tools.file.TextFile;
import com.pelvavan.tools.welnelin.tools.file.XmlFile;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 对资金明细记录导出文件操作的包装 */
public class ExportFileWrapper {

	/** 默认的文件目录 */
	private final static String DEFAULT_DIR = "/sdcard/WelneLin/export/";

	/**
	 * Type codes matched by the switch statements below; a value with no matching case starts no
	 * export, and the list overload returns null for it.
	 */
	public static final int FILE_TYPE_XML = 0;
	public static final int FILE_TYPE_TXT = 1;
	public static final int FILE_TYPE_HTML = 2;
	public static final int FILE_TYPE_CSV = 3;
	public static final int FILE_TYPE_GDOCS = 4;
	public static final int FILE_TYPE_PDF = 5;

	private Application mContext;
	/**
	 * Optional: prepare and exportProcess check it for null before each of their callbacks, and it
	 * is handed unchanged to exportData.
	 */
	private BasicBackupLogic.FileProcessListener mListener;

	private IAccountRecordLogic mAccountRecordLogic;
	private IAccountBookLogic mAccountBookLogic;

	public ExportFileWrapper(Application context, BasicBackupLogic.FileProcessListener listener) {
		mListener = listener;
		this.mContext = context;
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
	}

	/** 准备工作 */
	private boolean prepare() {
		// An IOException is reported as onError and a storage problem as onSDCardError; either way
		// false stops the export before any thread starts, and onPrepare fires only after the
		// directory step succeeds.
		try {
			SDCardUtils.createDirectories(DEFAULT_DIR);
		} catch (IOException e) {
			if (mListener != null) {
				mListener.onError(e);
			}
			return false;
		} catch (SDCardUtils.StorageException e) {
			if (mListener != null) {
				mListener.onSDCardError();
			}
			return false;
		}
		if (mListener != null) {
			mListener.onPrepare();
		}
		return true;
	}

	/**
	 * 执行导出操作
	 * 
	 * @param accountBook
	 * @param list
	 * @param file
	 */
	private void exportProcess(final AccountBook accountBook,
			final List<AccountRecord> list, final ExportedFile file) {
		// The directory is prepared before the null check, so a missing book still gets onPrepare
		// first and then onError with AccountBookNotExistException.
		if (prepare()) {
			if (accountBook == null) {
				if (mListener != null) {
					mListener.onError(new AccountBookNotExistException());
				}
				return;
			}
			// The single book is wrapped in a list because exportData takes a list of books.
			new Thread() {

				@Override
				public void run() {
					List<AccountBook> books = new ArrayList<AccountBook>();
					books.add(accountBook);
					file.exportData(books, DEFAULT_DIR, mListener);
				}

			}.start();
		}
	}
	
	private void exportProcessList(final List<AccountBook> list, final ExportedFile file) {
        // A null or empty list returns without preparing the directory or calling the listener at
        // all.
        if (list != null && list.size() != 0) {
            if (prepare()) {
                new Thread() {

                    @Override
                    public void run() {
                        file.exportData(list, DEFAULT_DIR, mListener);
                    }

                }.start();
            }
        }
    }

	/**
	 * 根据bill条件进行导出
	 * 
	 * @param bill
	 *            要导出的资金账目条件
	 * @param type
	 *            导出文件类型 xml,txt,html,csv,gdocs
	 * @throws NotAuthenticatedException
	 *             如果导出为gDocs, 需要进行授权
	 */
	public void export(Bill bill, int type) throws NotAuthenticatedException {
		// Records are limited to the bill's book and its start and end times; the book itself is
		// looked up separately by the same id.
		List<AccountRecord> list = mAccountRecordLogic.getAccountRecordList(
				bill.getAccountBookId(), bill.getStartTime(),
				bill.getEndTime());
		AccountBook accountBook = mAccountBookLogic
				.getAccountBookById(bill.getAccountBookId());
		export(accountBook, type, list);
	}

	/**
	 * 根据账簿id进行导出
	 * 
	 * @param accountBookId
	 *            要导出的资金账簿id
	 * @param type
	 *            导出文件类型 xml,txt,html,csv,gdocs
	 * @throws NotAuthenticatedException
	 */
	public void export(long accountBookId, int type) throws NotAuthenticatedException {
		AccountBook accountBook = mAccountBookLogic.getAccountBookById(accountBookId);
		export(accountBook, type);
	}
	
	/**
	 * 根据账簿列表进行导出
	 * @param accountBookList
	 * @param type
	 * @return
	 * @throws NotAuthenticatedException
	 */
	public ExportedFile export(List<AccountBook> accountBookList, int type) throws NotAuthenticatedException {
	    // The writer is returned to the caller while exporting continues on another thread; an
	    // unmatched type leaves it null and starts nothing.
	    ExportedFile file = null;
        switch (type) {
        case FILE_TYPE_XML:
            file = new XmlFile(mContext);
            break;
        case FILE_TYPE_TXT:
            file = new TextFile(mContext);
            break;
        case FILE_TYPE_HTML:
            file = new HtmlFile(mContext);
            break;
        case FILE_TYPE_CSV:
            file = new CsvFile(mContext);
            break;
        case FILE_TYPE_GDOCS:
            file = new GoogleDocsFile(mContext);
            break;
        }
        if (file != null) {
            exportProcessList(accountBookList, file);
        }
        return file;
	   
	}

	/**
	 * 根据账簿进行导出
	 * 
	 * @param accountBook
	 *            要导出的资金账簿
	 * @param type
	 *            导出文件类型 xml,txt,html,csv,gdocs
	 * @throws NotAuthenticatedException
	 */
	public void export(AccountBook accountBook, int type)
			throws NotAuthenticatedException {
		// A missing book gets no records; exportProcess reports it through onError.
		List<AccountRecord> list = accountBook == null ? null : mAccountRecordLogic
				.getAccountRecordList(accountBook.getId());
		export(accountBook, type, list);
	}

	private void export(AccountBook accountBook, int type,
			List<AccountRecord> list) throws NotAuthenticatedException {
		// Each case creates a fresh writer bound to the application context and hands it to
		// exportProcess, which does the null-book check.
		switch (type) {
		case FILE_TYPE_XML:
			exportProcess(accountBook, list, new XmlFile(mContext));
			break;
		case FILE_TYPE_TXT:
			exportProcess(accountBook, list, new TextFile(mContext));
			break;
		case FILE_TYPE_HTML:
			exportProcess(accountBook, list, new HtmlFile(mContext));
			break;
		case FILE_TYPE_CSV:
			exportProcess(accountBook, list, new CsvFile(mContext));
			break;
		case FILE_TYPE_GDOCS:
			exportProcess(accountBook, list, new GoogleDocsFile(mContext));
			break;
		}
	}
}

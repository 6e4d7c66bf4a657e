/*
 * Exports account books to files on background threads, choosing the file writer class from an
 * integer file type. Every public entry point ends at exportProcess or exportProcessList. Each of
 * those first calls prepare to create the output directory and notify the listener, then passes a
 * list of books, the fixed directory and the listener to ExportedFile.exportData on a new thread.
 * The book and record logic objects come from LogicFactory once, in the constructor. The listener
 * receives progress and errors and may be null, which is checked before each callback.
 */
package com.pelvavan.tools.welnelin.logic.backup.locale;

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

public class ExportFileWrapper {

	/**
	 * File type codes accepted by the export methods; FILE_TYPE_PDF and any other value select no
	 * writer, so nothing is exported.
	 */
	public static final int FILE_TYPE_XML = 0;
	public static final int FILE_TYPE_TXT = 1;
	public static final int FILE_TYPE_HTML = 2;
	public static final int FILE_TYPE_CSV = 3;
	public static final int FILE_TYPE_GDOCS = 4;
	public static final int FILE_TYPE_PDF = 5;
	private IAccountBookLogic mAccountBookLogic;
	private IAccountRecordLogic mAccountRecordLogic;

	/**
	 * Output directory for every export; prepare creates it before each export and exportData
	 * receives it unchanged.
	 */
	private static final String DEFAULT_DIR = "/sdcard/WelneLin/export/";

	private BasicBackupLogic.FileProcessListener mListener;

	private Application mContext;

	public ExportFileWrapper(Application context, BasicBackupLogic.FileProcessListener listener) {
		this.mListener = listener;
		this.mContext = context;
		this.mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		this.mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
	}

	/**
	 * Returns false after reporting why the directory could not be created, sending an IOException
	 * to onError and a storage error to onSDCardError; onPrepare fires only on success, so callers
	 * start a thread only when this returns true.
	 */
	private boolean prepare() {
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

	private void exportProcess(final AccountBook accountBook, final List<AccountRecord> list,
			final ExportedFile file) {
		// prepare runs before the null-book check, so for a null book the listener sees onPrepare
		// and then onError.
		if (prepare()) {
			// A null book is reported as an error and no export thread starts.
			if (accountBook == null) {
				if (mListener != null) {
					mListener.onError(new AccountBookNotExistException());
				}
				return;
			}
			new Thread() {
				public void run() {
					// The single book is wrapped in a one-element list because exportData takes a
					// list of books.
					List<AccountBook> books = new ArrayList<AccountBook>();
					books.add(accountBook);
					file.exportData(books, DEFAULT_DIR, mListener);
				}
			}.start();
		}
	}

	private void exportProcessList(final List<AccountBook> list, final ExportedFile file) {
		// A null or empty list returns before prepare, so the listener gets no callback at all.
		if (list == null || list.size() == 0) {
			return;
		}
		if (prepare()) {
			new Thread() {
				public void run() {
					file.exportData(list, DEFAULT_DIR, mListener);
				}
			}.start();
		}
	}

	/**
	 * 部分导出
	 * @param bill
	 * @throws NotAuthenticatedException
	 */
	public void export(Bill bill, int fileType) throws NotAuthenticatedException {
		// Records are fetched only between the bill's start and end times; the book is looked up
		// by the bill's account book id, and a missing book reaches exportProcess as null and is
		// reported there.
		List<AccountRecord> list = mAccountRecordLogic.getAccountRecordList(bill
				.getAccountBookId(), bill.getStartTime(), bill.getEndTime());
		export(mAccountBookLogic.getAccountBookById(bill.getAccountBookId()), fileType, list);
	}

	/**
	 * The book is looked up by id; a missing book is reported to the listener and nothing is
	 * exported.
	 */
	public void export(long accountBookId, int fileType) throws NotAuthenticatedException {
		AccountBook accountBook = mAccountBookLogic.getAccountBookById(accountBookId);
		if (accountBook == null) {
			if (mListener != null) {
				mListener.onError(new AccountBookNotExistException());
			}
			return;
		}
		export(accountBook, fileType);
	}

	/**
	 * 导出所有数据
	 * @param fileType
	 * @throws NotAuthenticatedException
	 */
	public ExportedFile export(List<AccountBook> list, int fileType)
			throws NotAuthenticatedException {
		// The writer is returned while the export runs on its own thread, so the caller may get it
		// before exportData finishes; for PDF or an unknown type this returns null and starts
		// nothing.
		ExportedFile file = null;
		switch (fileType) {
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
		case FILE_TYPE_PDF:
			break;
		default:
			break;
		}
		if (file != null) {
			exportProcessList(list, file);
		}
		return file;
	}

	/**
	 * 导出所有data
	 * @param fileType
	 * @throws NotAuthenticatedException
	 */
	public void export(AccountBook accountBook, int fileType) throws NotAuthenticatedException {
		// accountBook must be non-null, since its id is read here before any null check.
		List<AccountRecord> list = mAccountRecordLogic.getAccountRecordList(accountBook.getId());
		export(accountBook, fileType, list);
	}

	/**
	 * Uses the same type-to-writer switch as export(List, int) but sends the single book through
	 * exportProcess; PDF and unknown codes do nothing and raise no callback.
	 */
	private void export(AccountBook accountBook, int fileType, List<AccountRecord> list)
			throws NotAuthenticatedException {
		switch (fileType) {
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
		case FILE_TYPE_PDF:
			break;
		default:
			break;
		}
	}
}

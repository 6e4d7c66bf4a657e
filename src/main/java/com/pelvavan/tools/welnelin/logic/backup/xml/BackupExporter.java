package com.pelvavan.tools.welnelin.logic.backup.xml;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.tools.fileconvertor.Exporter;
import com.pelvavan.tools.welnelin.tools.fileconvertor.ExporterFactory;
import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

import java.util.ArrayList;
import java.util.List;

/**
 * 导出资金记录：按文件类型取导出器（0 xml, 1 txt, 2 html, 3 csv），在后台线程写文件，进度交给 listener。
 */
public class BackupExporter {

	private Application mContext;
	private BasicBackupLogic.BackupListener mListener;

	public BackupExporter(Application context, BasicBackupLogic.BackupListener listener) {
		mContext = context;
		mListener = listener;
	}

	/**
	 * 每个账本一个文件；列表为空或类型未知时不导出
	 */
	public void export(final List<AccountBook> accountBooks, int fileType)
			throws NotAuthenticatedException {
		final Exporter exporter = ExporterFactory.create(mContext, fileType);
		if (exporter == null || accountBooks == null || accountBooks.size() == 0) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				exporter.exportBooks(accountBooks, mListener);
			}
		}.start();
	}

	public void export(AccountBook accountBook, int fileType) throws NotAuthenticatedException {
		List<AccountBook> books = new ArrayList<AccountBook>();
		books.add(accountBook);
		export(books, fileType);
	}

	/**
	 * 导出账单所在账本在账单起止时间内的记录，文件以账单名命名
	 */
	public void export(final Bill bill, int fileType) throws NotAuthenticatedException {
		final Exporter exporter = ExporterFactory.create(mContext, fileType);
		if (exporter == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				List<AccountRecord> records = LogicFactory.getAccountRecordLogic(mContext)
						.listRecordsBetween(bill.getAccountBookId(), bill.getStartTime(),
								bill.getEndTime());
				int total = records == null ? 0 : records.size();
				exporter.exportRecords(records, bill.getName(), total, 0, mListener);
			}
		}.start();
	}
}

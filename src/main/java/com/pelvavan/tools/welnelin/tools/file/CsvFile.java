/*
 * Exports account records as UTF-8 CSV files and imports rows that are already split into cells.
 * Export follows AbsExportedFile: each book gets a writer that starts with a byte-order mark, one
 * line per record, then a flush and close. Import reads only the CsvConfig passed to the
 * constructor. Each row becomes a new record in the target book, with columns mapped to fields
 * through config.fields, and each record is saved through the account record logic.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;

import com.Ostermiller.util.ExcelCSVPrinter;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.global.ConvertString;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.brivino.location.AddressInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

public class CsvFile extends AbsExportedFile<ExcelCSVPrinter> {
	/**
	 * Set only by the two-argument constructor; importData rejects a null config, so import needs
	 * that constructor.
	 */
	private CsvConfig mConfig;

	/**
	 * CSV收入文件
	 */
	public final static int CSV_TYPE_INCOME = 1;
	/**
	 * CSV支出文件
	 */
	public final static int CSV_TYPE_PAYOUT = 0;
	/**
	 * CSV全部文件
	 */
	public final static int CSV_TYPE_ALL = 2;

	public CsvFile(Application context) {
		super(context);
	}
	
	public CsvFile(Application context, CsvConfig config) {
		super(context);
		mConfig = config;
	}

	@Override
	protected ExcelCSVPrinter onExportNewFile(String toFilePath) {
		// Stays null if the file can't be opened; the first writeln or the flush in saveFile then
		// throws, and exportData reports it through onError.
		ExcelCSVPrinter exportedFile = null;
		try {
			OutputStream os = new FileOutputStream(new File(toFilePath));
			// 在文件头部标记文件格式是UTF-8
			os.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
	        // The mark goes to the raw stream before the writer wraps it, so the three bytes are
	        // written as they are.
	        OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
			exportedFile = new ExcelCSVPrinter(osw);
			// 自动刷新
			exportedFile.setAutoFlush(true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    return exportedFile;
	}

	@Override
	protected boolean saveFile(AccountBook book, ExcelCSVPrinter newFile, String newFilePath) {
		// A false result makes exportData raise an IOException for this file.
		boolean result = true;
		try {
			newFile.flush();
			newFile.close();
		} catch (IOException e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onExportAccountRecord(int position,AccountRecord record, ExcelCSVPrinter exportedFile) throws Exception {
		// Missing address and gain become empty cells, while a missing account leaves both account
		// columns null.
		String address = "";
		if (record.getAddress() != null && record.getAddress().getName() != null) {
			address = record.getAddress().getName();
		}

		String gain = "";
		if (record.getGain() != null) {
			gain = record.getGain();
		}
		String accountName = null;
		String accountType = null;
		Account account = record.getAccount();
		if (account != null) {
			accountName = account.getAlias();
			accountType = ConvertString.getAccountTypeText(mContext, account.getType());
		}

		double money = record.getMoney();
		// Outgoing record types are exported as negative amounts
		switch (record.getType()) {
		case 0:
		case 3:
		case 4:
		case 6:
		case 9:
			money = -money;
			break;
		}
		// Columns are date, currency sign, amount, type text, name, account alias, account type
		// text, address and gain; a type 4 record of 20.0 writes "-20.0", and a type 1 record
		// writes "20.0".
		exportedFile.writeln(new String[] {
				DateFormatter.getFormatter("yyyy-MM-dd").format(record.getOccurAt()), record.getCurrencySign(), money + "",
				ConvertString.getAccountRecordTypeStr(mContext, record.getType()), record.getName(), accountName,
				accountType, address, gain });

	}

	@Override
	public String getFileExt() {
		return "csv";
	}

	@Override
	public void importData(long accountBookId, String srcFile, BasicBackupLogic.BackupListener listener) {
		// Rows come from mConfig.dataList, and at least one column mapping is required.
		if(mConfig == null){
			throw new IllegalArgumentException("Invalid arguments");
		}else{
			if(mConfig.dataList == null || mConfig.fields == null || mConfig.fields.size()==0){
				throw new IllegalArgumentException("Invalid arguments");
			}
		}
		if(listener != null){
			listener.onPrepare();
		}
		importCsvEx(accountBookId, mConfig, listener);
		
		if(listener != null){
			// Exceptions thrown by importCsvEx are not caught here, so onFinish is called only
			// after the whole loop has run.
			listener.onFinish(null);
		}
	}

	private void importCsvEx(long accountBookId, CsvConfig config, BasicBackupLogic.BackupListener listener) {
		int index = 0;
		int total = config.dataList.size();
		for (String[] items : config.dataList) {
			AccountRecord accountRecord = new AccountRecord();
			accountRecord.setAccountBookId(accountBookId);
			for (int i = 0; i < items.length; i++) {
				String val = items[i];
				// Columns without a mapping are ignored, and mapped indexes past the row's length
				// are never read.
				Integer fieldType = config.fields.get(i);
				if (fieldType != null) {
					switch (fieldType) {
					case CsvFields.FIELD_TYPE_TYPE_NAME:
						accountRecord.setName(val);
						break;
					case CsvFields.FIELD_TYPE_GAIN:
						accountRecord.setGain(val);
						break;
					case CsvFields.FIELD_TYPE_MONEY:
						try {
							// An unparsable amount is logged and the record's money is left unset.
							accountRecord.setMoney(Double.valueOf(val));
						} catch (NumberFormatException e) {
							Logger.e("importCsvFile", e);
						}
						break;
					case CsvFields.FIELD_TYPE_ADDRESS:
						accountRecord.setAddress(new AddressInfo(val));
						break;
					case CsvFields.FIELD_TYEP_OCCUR_DATE:
						try {
							// A date that doesn't match config.dateFormat is dropped without a
							// log, leaving occurAt unset.
							Date d = DateFormatter.getFormatter(config.dateFormat).parse(val);
							accountRecord.setOccurAt(d.getTime());
						} catch (Exception e) {
						}
						break;
					case CsvFields.FIELD_TYEP_TYPE:
						// The type column counts only for CSV_TYPE_ALL files: a cell equal to
						// typeValue[0] gives type 0, typeValue[1] gives type 1, and any other text
						// leaves the type unchanged.
						if (config.csvType == CSV_TYPE_ALL) {
							if (val.equals(config.typeValue[0])) {// 支出
								accountRecord.setType(0);
							} else if (val.equals(config.typeValue[1])) {// 收入
								accountRecord.setType(1);
							}
						}
						break;
					case CsvFields.FIELD_TYPE_CURRENCY:
						accountRecord.setCurrencySign(val);
						break;
					case CsvFields.FIELD_TYPE_ACCOUNT_NAME:
						if(accountRecord.getAccount()==null){
							accountRecord.setAccount(new Account());
						}
						accountRecord.getAccount().setAlias(val);
						break;
					case CsvFields.FIELD_TYPE_ACCOUNT_TYPE:
						if(accountRecord.getAccount()==null){
							accountRecord.setAccount(new Account());
						}
						break;
					default:
						break;
					}
				}
			}
			// Income and payout files force the type after all columns are read; CSV_TYPE_ALL
			// keeps the type taken from the column.
			if (config.csvType == CSV_TYPE_INCOME) {
				accountRecord.setType(1);
			} else if (config.csvType == CSV_TYPE_PAYOUT) {
				accountRecord.setType(0);
			}
			try {
				// Each listed failure is logged for its row alone, so one bad row doesn't stop the
				// import.
				mAccountRecordLogic.updateRecord(accountRecord, true);
				
			} catch (EmptyAccountRecordNameException e) {
				Logger.e("CsvFileHandler.importCsvEx", e);
			} catch (AccountBookNotExistException e) {
				Logger.e("CsvFileHandler.importCsvEx", e);
			} catch (EmptyCurrencyException e) {
				Logger.e("CsvFileHandler.importCsvEx", e);
			} catch (UnSupportCopyException e) {
				Logger.e("CsvFileHandler.importCsvEx", e);
			} catch (AccountRecordAlreadyExistException e) {
				e.printStackTrace();
			}
			
			if(listener!=null){
				// Progress is 1-based and is reported even when the row failed to save.
				listener.onProcess(accountRecord, ++index, total);
			}
			
		}
	}
}

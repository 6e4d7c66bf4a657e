/*
 * Exports records as plain text. Each record becomes one entry built from the data_file_txt string
 * resource, with nine arguments in a fixed order: number, name, create date, occur date, type,
 * money, currency, address and gain. Entries are collected in a StringBuilder and written in one
 * go by saveFile. Nothing else is appended between entries, so any separators come only from that
 * resource.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.AccountRecordUtils;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.brivino.location.AddressInfo;

import java.io.FileWriter;
import java.io.IOException;

public class TextFile extends AbsExportedFile<StringBuilder> {

	public TextFile(Application context) {
		super(context);
	}

	@Override
	protected void onExportAccountRecord(int i, AccountRecord ar, StringBuilder sb) throws IOException {
		// A missing address or gain is printed as an empty string rather than "null".
		String addressString = "";
		String gain = "";
		AddressInfo address = ar.getAddress();
		if (address != null && address != null && address.getName() != null) {
			addressString = address.getName();
		}
		if (ar.getGain() != null) {
			gain = ar.getGain();
		}
		// The argument order must match the placeholders in data_file_txt. The number is 1-based.
		sb.append(mContext.getString(R.string.data_file_txt,
		                             (i + 1),
		                             ar.getName(),
		                             DateFormat.format("yyyy-MM-dd", ar.getCreateAt()),
		                             DateFormat.format("yyyy-MM-dd", ar.getOccurAt()),
		                             AccountRecordUtils.getAccountRecordTypeString(mContext, ar.getType()),
		                             ar.getMoney(),
		                             ar.getCurrencySign(),
		                             addressString,
		                             gain));
	}

	@Override
	protected StringBuilder onExportNewFile(String filePath) {
		return new StringBuilder();
	}

	@Override
	protected boolean saveFile(AccountBook book, StringBuilder sb, String filePath) {
		FileWriter fw = null;
		try {
			fw = new FileWriter(filePath);
			fw.append(sb);
			// The finally block still runs after this return, so the writer is closed on both
			// success and failure.
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (Exception e) {
				}
			}
		}
		return false;
	}

	@Override
	public void importData(long accountBookId, String fileName, BasicBackupLogic.BackupListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getFileExt() {
		return "txt";
	}
}

/*
 * Exports account records as plain text. FileExporter drives the export through createWriter,
 * writeRecord and closeWriter. Here the writer is a StringBuilder: each record is formatted into
 * it, and the whole buffer is written to the file only when closeWriter runs. Importing a single
 * account is not supported for this format.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;

import java.io.FileWriter;
import java.io.IOException;

public class TxtConvertor extends FileExporter {

	public TxtConvertor(Application context) {
		super(context);
	}

	/**
	 * A record with no place, or a place with no name, gets an empty place text. A null gain also
	 * becomes empty text. The 0-based index is shown 1-based, so index 0 prints as 1. Both dates
	 * are formatted as yyyy-MM-dd.
	 */
	protected void appendRecord(int index, AccountRecord record, StringBuilder sb) throws IOException {
		Place place = record.getPlace();
		String placeName = "";
		if (place != null && place != null && place.getName() != null) {
			placeName = place.getName();
		}
		String gain = record.getGain();
		if (gain == null) {
			gain = "";
		}
		
		sb.append(app.getString(R.string.data_file_txt, index + 1, record.getName(),
				DateFormat.format("yyyy-MM-dd", record.getCreateAt()),
				DateFormat.format("yyyy-MM-dd", record.getOccurAt()),
				RecordTypeUtils.getRecordTypeLabel(app, record.getType()), record.getMoney(),
				record.getCurrencySign(),
				placeName, gain));
	}

	protected StringBuilder newBuffer(String fileName) {
		return new StringBuilder();
	}

	/**
	 * The file is opened, replaced with the buffer and closed in one step. An IOException is
	 * printed and gives false. An error while closing is ignored and does not change the result.
	 */
	protected boolean writeFile(StringBuilder sb, String fileName) {
		FileWriter writer = null;
		boolean success = false;
		try {
			writer = new FileWriter(fileName);
			writer.append(sb);
			success = true;
		} catch (IOException e) {
			e.printStackTrace();
			success = false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception e) {
				}
			}
		}
		return success;
	}

	/**
	 * Nothing touches the file until closeWriter, so records build up in memory for the whole
	 * export.
	 */
	@Override
	protected Object createWriter(String file) {
		return newBuffer(file);
	}

	@Override
	protected void writeRecord(int index, AccountRecord record, Object writer) throws Exception {
		appendRecord(index, record, (StringBuilder) writer);
	}

	@Override
	protected boolean closeWriter(Object writer, String file) {
		return writeFile((StringBuilder) writer, file);
	}

	@Override
	public void exportAccount(long accountId, String path, BasicBackupLogic.BackupListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getExtension() {
		return "txt";
	}
}

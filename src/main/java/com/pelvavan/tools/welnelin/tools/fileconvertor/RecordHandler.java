/*
 * Parses the exported XML for one account book and saves each record it reads into that book.
 * XmlConvertor creates this handler and passes it to the parser, which calls onItem once for each
 * parsed record and then calls onFinished. Before saving, onItem decodes any encoded text fields,
 * sets the target book id and sets the currency.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import com.pelvavan.tools.framework.XmlDataHandler;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Place;

class RecordHandler implements XmlDataHandler.ItemCallback<AccountRecord> {
	final XmlConvertor outer;
	final BasicBackupLogic.BackupListener listener;
	final XmlDataHandler parser;
	final long accountBookId;

	/**
	 * The parser passed in must be the one that produced the records, because onItem reads raw
	 * node values and attributes from it by the same index.
	 */
	RecordHandler(XmlConvertor outer, BasicBackupLogic.BackupListener listener, XmlDataHandler parser,
			long accountBookId) {
		this.outer = outer;
		this.listener = listener;
		this.parser = parser;
		this.accountBookId = accountBookId;
	}

	@Override
	public void onFinished() {
		if (listener != null) {
			listener.onFinish((String[]) null);
		}
	}

	@Override
	public void onItem(AccountRecord record, int index, int recordCount) {
		String address = parser.getValue(index, "Address");
		if (address != null && outer.isEncoded(parser, index, "Address")) {
			String addressString = XmlUtils.decode(address);
			final Place place = new Place(addressString);
			record.setPlace(place);
		}

		String name = parser.getValue(index, "Name");
		if (name != null && outer.isEncoded(parser, index, "Name")) {
			name = XmlUtils.decode(name);
			record.setName(name);
		}

		// Each record is moved into the book chosen for the import, whatever book id it had
		// before.
		record.setAccountBookId(accountBookId);
		String gain = record.getGain();
		// Gain is taken from the mapped record rather than the parser, so only its encoded flag is
		// looked up here.
		if (outer.isEncoded(parser, index, "Gain")) {
			gain = XmlUtils.decode(gain);
			record.setGain(gain);
		}
		// The currency sign comes straight from the Currency node and is not decoded.
		String currencySign = parser.getValue(index, "Currency");
		record.setCurrencySign(currencySign);

		// If the logic rejects a record, for example for an empty name, a missing book or a
		// duplicate, the stack trace is printed and the record is skipped. onProcess is not called
		// for it, and the next record is still handled.
		try {
			outer.logic.updateRecord(record, false);
			if (listener != null) {
				listener.onProcess(record, index, recordCount);
			}
		} catch (EmptyAccountRecordNameException e) {
			e.printStackTrace();
		} catch (AccountBookNotExistException e) {
			e.printStackTrace();
		} catch (EmptyCurrencyException e) {
			e.printStackTrace();
		} catch (UnSupportCopyException e) {
			e.printStackTrace();
		} catch (AccountRecordAlreadyExistException e) {
			e.printStackTrace();
		}
	}
}

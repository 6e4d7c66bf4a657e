/*
 * Exports records as XML and imports them back. On export, onExportNewFile opens a FileWriter kept
 * in mWriter, starts the document and opens the Data and AccountBook elements. Each record then
 * writes its own XML through toXML, and saveFile closes both elements in reverse order, flushes
 * and closes the writer. On import, a SAX parse fills an XmlHandler, and importAccountRecord maps
 * its elements onto AccountRecord objects and saves each one. Listener callbacks report prepare,
 * progress, finish and errors.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;
import android.util.Log;
import android.util.Xml;

import com.pelvavan.tools.framework.XmlHandler;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.brivino.location.AddressInfo;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlSerializer;

public class XmlFile extends AbsExportedFile<XmlSerializer> {

	private static final String TAG = XmlFile.class.getSimpleName();

	/**
	 * The writer is shared between onExportNewFile and saveFile, so one instance can handle only
	 * one export at a time.
	 */
	private Writer mWriter;

	public XmlFile(Application context) {
		super(context);
	}

	@Override
	public void importData(long accountBookId, String fileName, BasicBackupLogic.FileProcessListener listener) {
		importXml(fileName, accountBookId, listener);
	}

	@Override
	protected XmlSerializer onExportNewFile(String filePath) {
		XmlSerializer serializer = Xml.newSerializer();
		try {
			// If opening the file fails, the error is only logged and the serializer is returned
			// with no output set.
			mWriter = new FileWriter(new File(filePath));
			serializer.setOutput(mWriter);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "Data");
			serializer.startTag("", "AccountBook");
		} catch (IOException e) {
			Logger.e(e);
		}
		return serializer;
	}

	@Override
	protected boolean saveFile(AccountBook book, XmlSerializer serializer, String filePath) {
		boolean result = true;
		try {
			// The tags are closed in the opposite order to how onExportNewFile opened them,
			// AccountBook first and then Data. The writer is flushed before it is closed so that
			// buffered output reaches the file.
			serializer.endTag("", "AccountBook");
			serializer.endTag("", "Data");
			serializer.endDocument();
			mWriter.flush();
			mWriter.close();
		} catch (Exception e) {
			result = false;
			Logger.e("saveFile", e);
		}
		return result;
	}

	@Override
	protected void onExportAccountRecord(int position, AccountRecord accountRecord, XmlSerializer ser) throws IOException {
		// Each record writes its own elements inside the open AccountBook element.
		accountRecord.toXML(ser);
	}

	private void importXml(String fileName, long accountBookId, BasicBackupLogic.FileProcessListener listener) {
		if (listener != null) {
			listener.onPrepare();
		}
		XmlHandler handler = new XmlHandler();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			FileReader fr = new FileReader(new File(fileName));
			SAXParser sp = spf.newSAXParser();
			XMLReader xmlReader = sp.getXMLReader();
			try {
				// External entities are switched off so that parsing never pulls in outside
				// content. If the parser does not support these features, the import continues
				// without them.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// the parser does not support switching these features
			}
			xmlReader.setContentHandler(handler);
			// The whole file is parsed into the handler before importAccountRecord turns its
			// contents into records.
			xmlReader.parse(new InputSource(fr));
			importAccountRecord(accountBookId, handler, listener);
			if (listener != null) {
				listener.onFinish(null);
			}
		} catch (Exception e) {
			Log.e(TAG, "import xml file exception", e);
			if (listener != null) {
				listener.onError(e);
			}
		}

	}

	protected void importAccountRecord(final long accountBookId, final XmlHandler handler,
	      final BasicBackupLogic.FileProcessListener listener) {
		// Each entry pairs an element name with a field name and type for XmlHandler to fill in.
		handler.put("Name", "name:String");
		handler.put("Money", "money:double");
		handler.put("CreateAt", "createAt:long");
		handler.put("OccurAt", "occurAt:long");
		handler.put("Gain", "gain:String");
		handler.put("Type", "type:int");
		handler.toList(AccountRecord.class, "Accounts", new XmlHandler.OnGetListListener<AccountRecord>() {
			@Override
			public void onGetList(AccountRecord t, int position, int total) {
				// Address and Currency are read by key and set by hand instead of being mapped
				// above.
				String addressValue = handler.getByKey(position, "Address");
				if (addressValue != null) {
					AddressInfo address = new AddressInfo(addressValue);
					t.setAddress(address);
				}
				t.setAccountBookId(accountBookId);
				String gainEncoded = handler.getAttrValue(position, "Gain", "encoded");
				boolean encoded = false;
				// The gain is decoded only when its encoded attribute is exactly "1". Otherwise
				// the text is kept as it was read.
				if (gainEncoded != null && gainEncoded.equals("1")) {
					encoded = true;
				}
				t.setGainEncoded(encoded);
				if (t.isGainEncoded()) {
					t.setGain(AccountRecord.decodeGain(t.getGain()));
				}
				String currencySign = handler.getByKey(position, "Currency");
				t.setCurrencySign(currencySign);
				try {
					// A record that fails to save has its exception printed and is skipped without
					// an onProcess call, and the import moves on to the next record.
					mAccountRecordLogic.toggleSave(t, false);
					if (listener != null) {
						listener.onProcess(t, position, total);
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

			@Override
			public void onFinish() {
				if (listener != null) {
					listener.onFinish(null);
				}
			}
		});
	}

	@Override
	public String getFileExt() {
		return "xml";
	}
}

/*
 * Converts account records to and from XML. For export, FileExporter calls createWriter, then
 * writeRecord for each record, then closeWriter. These open a Data/AccountBook document, serialize
 * each record with its own toXML and close both tags. For import, exportAccount parses the whole
 * file with SAX into an XmlDataHandler, maps node names to AccountRecord fields, and has
 * RecordHandler decode and save each record into the chosen book.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;
import android.util.Log;
import android.util.Xml;

import com.pelvavan.tools.framework.XmlDataHandler;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.LogUtils;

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

public class XmlConvertor extends FileExporter {
	private static final String TAG = XmlConvertor.class.getSimpleName();
	/**
	 * Set by newSerializer and flushed and closed by closeDocument. Because it is a single field,
	 * one instance can only have one export open at a time.
	 */
	private Writer writer;

	public XmlConvertor(Application context) {
		super(context);
	}

	@Override
	public void exportAccount(long accountId, String file, BasicBackupLogic.BackupListener listener) {
		parseFile(file, accountId, listener);
	}

	/**
	 * If the file cannot be opened, the exception is logged and the serializer is still returned,
	 * so the later writeRecord and closeWriter calls fail instead.
	 */
	protected XmlSerializer newSerializer(String file) {
		XmlSerializer serializer = Xml.newSerializer();
		try {
			writer = new FileWriter(new File(file));
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "Data");
			serializer.startTag("", "AccountBook");
		} catch (IOException ex) {
			LogUtils.logException(ex);
		}

		return serializer;
	}

	/**
	 * The end tags are written in the reverse order of newSerializer. Any failure, including a
	 * writer that never opened, is logged and gives false.
	 */
	protected boolean closeDocument(XmlSerializer serializer, String file) {
		boolean success = false;
		try {
			serializer.endTag("", "AccountBook");
			serializer.endTag("", "Data");
			serializer.endDocument();
			writer.flush();
			writer.close();
			success = true;
		} catch (Exception ex) {
			LogUtils.logException("saveFile", ex);
		}

		return success;
	}

	protected void appendRecord(int index, AccountRecord record, XmlSerializer serializer) throws IOException {
		record.toXML(serializer);
	}

	/**
	 * The listener hears onPrepare first, then onError on any failure, or onFinish after the
	 * records are handled. The SAX parse finishes before registerFields runs, so records are only
	 * mapped and saved once the whole file has been read.
	 */
	private void parseFile(String file, long accountBookId, BasicBackupLogic.BackupListener listener) {
		if (listener != null) {
			listener.onPrepare();
		}

		XmlDataHandler dexmlReader = new XmlDataHandler();
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try {
			FileReader reader = new FileReader(new File(file));
			SAXParser saxParser = spf.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			try {
				// External entities are turned off when the parser supports it. A parser that
				// rejects the feature is left as it is and parsing goes on.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// the parser does not support switching off external entities
			}
			xmlReader.setContentHandler(dexmlReader);
			xmlReader.parse(new InputSource(reader));
			registerFields(accountBookId, dexmlReader, listener);
			if (listener != null) {
				listener.onFinish((String[]) null);
			}
		} catch (Exception e) {
			Log.e(TAG, "import xml file exception", e);
			if (listener != null) {
				listener.onError(e);
			}
		}
	}

	/**
	 * True only when the node's encoded attribute is exactly "1". A missing attribute or
	 * encoded="0" means the value is used as stored.
	 */
	boolean isEncoded(XmlDataHandler dexmlReader, int index, String node) {
		String encoded = dexmlReader.getValue(index, node, "encoded");
		return encoded != null && encoded.equals("1");
	}

	/**
	 * Each mapping ties an XML node to a record property and its type, for example Money to money
	 * as a double. Address and Currency are not mapped; RecordHandler reads them itself. parseList
	 * then builds one AccountRecord per entry under Accounts and passes each to RecordHandler.
	 */
	protected void registerFields(long accountBookId, XmlDataHandler dexmlReader, BasicBackupLogic.BackupListener listener) {
		dexmlReader.putMapping("Name", "name:String");
		dexmlReader.putMapping("Money", "money:double");
		dexmlReader.putMapping("CreateAt", "createAt:long");
		dexmlReader.putMapping("OccurAt", "occurAt:long");
		dexmlReader.putMapping("Gain", "gain:String");
		dexmlReader.putMapping("Type", "type:int");
		dexmlReader.parseList(AccountRecord.class, "Accounts",
				new RecordHandler(this, listener, dexmlReader, accountBookId));
	}

	@Override
	protected Object createWriter(String file) {
		return newSerializer(file);
	}

	@Override
	protected void writeRecord(int index, AccountRecord record, Object writer) throws Exception {
		appendRecord(index, record, (XmlSerializer) writer);
	}

	@Override
	protected boolean closeWriter(Object writer, String file) {
		return closeDocument((XmlSerializer) writer, file);
	}

	@Override
	public String getExtension() {
		return "xml";
	}

}

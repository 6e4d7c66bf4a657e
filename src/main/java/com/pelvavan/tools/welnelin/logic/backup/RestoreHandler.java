/*
 * Streams a backup XML document through SAX and rebuilds model objects: startElement opens a new
 * object and sets a flag for its section, characters gathers text, and endElement feeds that text
 * to the current object's setPropertyFromXML until the object reports it is complete. Each
 * finished object goes to OnImportListener.onProcess with the total from the Data element and a
 * running index, so the listener does the saving. Flags and current objects are shared state, so
 * one instance serves one parse.
 */
package com.pelvavan.tools.welnelin.logic.backup;

import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.model.XmlSerializable;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** 导入xml文件处理类 */
public class RestoreHandler extends DefaultHandler {

	/**
	 * Cleared at every start tag, so at an end tag it holds the text read since the last start
	 * tag, which for a leaf element is its value.
	 */
	private StringBuffer buffer = new StringBuffer(0);
	private OnImportListener mListener;

	/**
	 * Read from the total attribute of Data; mIndex is incremented for books, records, categories
	 * and cyclic tasks, while accounts and working funds are reported with the index unchanged.
	 */
	private int mTotalIitem = 0;
	private int mIndex;

	private boolean isInAccountBook;
	private boolean isInAccount;
	private boolean isInAccountRecordList;
	private boolean isInCategory;
	private boolean isInCyclicTask;
	private boolean isInWorkingFund;

	// Object
	private AccountBook mCurrAccountBook;
	private Account mCurrAccount;
	private AccountRecord mCurrAccountRecord;
	private Category mCurrCategory;
	private Indebtedness mCyclicTask;
	private WorkingFund mCurrWorkingFund;

	public interface OnImportListener {

		public void onProcess(int totalItem, int hadFinished, XmlSerializable item);
	}

	public RestoreHandler(OnImportListener listener) {
		mListener = listener;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		buffer.append(ch, start, length);

	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// The account book branches are tested before the section dispatch, so Name,
		// AccountBookType, UUID and RGB_Color tags go to the book whenever their own conditions
		// hold.
		if (isInAccountBook || isInCategory || isInAccount || isInCyclicTask
				|| isInWorkingFund) {
			if (!isInAccountRecordList && localName.equals(XmlFileTagName.NAME)) {
				mCurrAccountBook.setName(buffer.toString());
			} else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK_TYPE)) {
				mCurrAccountBook.setType(Integer.valueOf(buffer.toString()));
			} else if (isInAccountBook
					&& localName.equalsIgnoreCase(XmlFileTagName.ACCOUNT_BOOK_UUID)) {
				mCurrAccountBook.setUid(buffer.toString());
			} else if (isInAccountBook
					&& localName.equalsIgnoreCase(XmlFileTagName.RGB_COLOR)) {
				// A non-numeric color value is ignored and the book keeps whatever color it had.
				int rgbColor;
				try {
					rgbColor = Integer.valueOf(buffer.toString());
					mCurrAccountBook.setRgbColor(rgbColor);
				} catch (NumberFormatException e) {
				}
			} else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK)) {
				isInAccountBook = false;
			} else if (isInAccountRecordList) {
				convertAccountRecord(localName, buffer.toString());
			} else if (isInCategory) {
				convertCategory(localName, buffer.toString());
			} else if (isInAccount) {
				convertAccount(localName, buffer.toString());
			} else if (isInCyclicTask) {
				convertInde(localName, buffer.toString());
			} else if (isInWorkingFund) {
				convertWorkingFund(localName, buffer.toString());
			}
		}
	}

	/** 处理资金明细记录 */
	private void convertAccountRecord(String localName, String value) {
		if (localName.equals(XmlFileTagName.ACCOUNT_RECORD_LIST)) {
			// A List that closes with no current record held no records, so the book is reported
			// alone; otherwise the last record is released.
			if (mCurrAccountRecord == null) {
				mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountBook);
			} else {
				mCurrAccountRecord = null;
			}
			isInAccountRecordList = false;
		} else {
			boolean isEnd = mCurrAccountRecord.setPropertyFromXML(localName, value);
			// 当前一个资金记录处理完整之后的回调
			if (isEnd) {
				// An id of 0 marks a book not yet reported; it is reported before its first
				// record, and the record then takes whatever id the book holds after that
				// callback.
				if (mCurrAccountBook.getId() == 0L) {
					mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountBook);
				}
				mCurrAccountRecord.setAccountBookId(mCurrAccountBook.getId());
				if (mListener != null) {
					mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountRecord);
				}
			}
		}
	}

	private void convertAccount(String localName, String value) {
		boolean isEnd = mCurrAccount.setPropertyFromXML(localName, value);
		// 当一个Account或当前总余额需要导出赋值的时候，会回调这里
		if (isEnd) {
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, mIndex, mCurrAccount);
			}
			mCurrAccount = null;
			isInAccount = false;
		}
	}

	private void convertWorkingFund(String localName, String value) {
		boolean isEnd = mCurrWorkingFund.setPropertyFromXML(localName, value);
		// 当一个WorkingFund处理完整之后的回调
		if (isEnd) {
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, mIndex, mCurrWorkingFund);
			}
			mCurrWorkingFund = null;
			isInWorkingFund = false;
		}
	}

	private void convertCategory(String localName, String value) {
		boolean isEnd = mCurrCategory.setPropertyFromXML(localName, value);
		if (isEnd) {
			mListener.onProcess(mTotalIitem, ++mIndex, mCurrCategory);
			isInCategory = false;
		}
	}

	/** 处理周期性任务 */
	private void convertInde(String localName, String value) {
		boolean isEnd = mCyclicTask.setPropertyFromXML(localName, value);
		if (isEnd) {
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, ++mIndex, mCyclicTask);
			}
			isInCyclicTask = false;
			mCyclicTask = null;
		}
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		buffer.setLength(0);
		if (localName.equals(XmlFileTagName.DATA)) {
			// Integer.valueOf throws NumberFormatException when the total attribute is missing or
			// not a number, and that exception propagates out of the parse.
			mTotalIitem = Integer.valueOf(attributes
					.getValue(XmlFileTagName.ATTR_TOTAL));
		} else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK)) {
			mCurrAccountBook = new AccountBook();
			isInAccountBook = true;
		} else if (localName.equals(XmlFileTagName.ACCOUNT_RECORD_LIST)) {
			isInAccountRecordList = true;
		} else if (localName.equals(XmlFileTagName.ACCOUNT_RECORD)) {
			mCurrAccountRecord = new AccountRecord();
			// Each record starts with an empty Account so its account properties can be filled
			// while parsing.
			mCurrAccountRecord.setAccount(new Account());
		} else if (localName.equals(XmlFileTagName.CATEGORY)) {
			isInCategory = true;
			mCurrCategory = new Category();
		} else if (localName.equals(XmlFileTagName.CATEGORY_PARENT_ID_LIST)) {
			// Needs a Category element already open, because the list is attached to the current
			// category.
			mCurrCategory.setParentUidList(new ArrayList<String>());
		} else if (localName.equals(XmlFileTagName.ACCOUNT)) {
			isInAccount = true;
			mCurrAccount = new Account();
		} else if (localName.equals(XmlFileTagName.INDE)) {
			mCyclicTask = new Indebtedness();
			isInCyclicTask = true;
		} else if (localName.equals(XmlFileTagName.WORKING_FUND)) {
			isInWorkingFund = true;
			mCurrWorkingFund = new WorkingFund();
		} else if (isInAccountRecordList
				&& localName.equals(XmlFileTagName.GAIN)) {
			String value = attributes.getValue(XmlFileTagName.ATTR_ENCODED);
			// Only an encoded attribute equal to 1 marks the gain as encoded; an absent or any
			// other value means false.
			mCurrAccountRecord.setGainEncoded(value != null && value.equals("1") ? true
					: false);
		}
	}

}

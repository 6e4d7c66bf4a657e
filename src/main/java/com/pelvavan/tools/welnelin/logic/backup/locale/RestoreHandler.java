/*
 * Rebuilds account books, their records, categories, accounts, Indebtedness tasks and working
 * funds from exported XML as a SAX handler, passing finished objects to
 * OnImportListener.onProcess. startElement creates the object for an opening tag and sets an isIn
 * flag, and characters collects text. endElement routes the collected text by flag to the current
 * object. The convert methods clear the flag once that object's setPropertyFromXML reports its
 * end. The total attribute of the Data element and the running mIndex counter are sent with every
 * callback as progress numbers.
 */
package com.pelvavan.tools.welnelin.logic.backup.locale;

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

public class RestoreHandler extends DefaultHandler {

	private AccountBook mCurrAccountBook;
	private AccountRecord mCurrAccountRecord;
	private Indebtedness mCyclicTask;
	private Account mCurrAccount ;
	private WorkingFund mCurrWorkingFund ; 
	private Category mCurrCategory ;

	private boolean isInAccountBook;
	private boolean isInAccountRecordList;
	private boolean isInCategory ;
	private boolean isInAccount ;
	private boolean isInCyclicTask ;
	private boolean isInWorkingFund ;
	
	/**
	 * mIndex grows for books, records, categories and cyclic tasks, but accounts and working funds
	 * are reported with the current value unchanged.
	 */
	private int mTotalIitem = 0;
	private int mIndex ;
	/**
	 * Reset only in startElement, so at an end tag it holds the text since the most recent opening
	 * tag; for a leaf element that is exactly its value.
	 */
	private StringBuffer buffer = new StringBuffer(0);

	private OnImportListener mListener;

	public interface OnImportListener {
		public void onProcess(int totalItem, int currentItem, XmlSerializable obj);
	}

	public RestoreHandler(OnImportListener listener) {
		mListener = listener;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		buffer.append(ch, start, length);
	}

	public void endElement(String uri, String localName, String name) throws SAXException {
		// Text is applied only while one of these section flags is set; the record-list flag is
		// not among them, so record fields are routed only inside an AccountBook or another
		// section.
		if (isInAccountBook || isInCategory || isInAccount ||isInCyclicTask || isInWorkingFund)
		{
			// The order of these checks matters: a Name tag outside a record list and an
			// AccountBookType tag are applied to the current book before any section-specific
			// routing, whichever section flag is set.
			if (!isInAccountRecordList && localName.equals(XmlFileTagName.NAME)) {
				mCurrAccountBook.setName(buffer.toString());
			}else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK_TYPE)) {
				mCurrAccountBook.setType(Integer.valueOf(buffer.toString()));
			}
			/** #########################AccountBook 标签  ##############################*/
			else if ( isInAccountBook && localName.equalsIgnoreCase(XmlFileTagName.ACCOUNT_BOOK_UUID)) {
				mCurrAccountBook.setUid(buffer.toString());
			} else if (isInAccountBook &&  localName.equalsIgnoreCase(XmlFileTagName.RGB_COLOR)) {
				try {
					int rgbColor = Integer.valueOf(buffer.toString());
					mCurrAccountBook.setRgbColor(rgbColor);
				} catch (NumberFormatException e) {
					// 颜色值无效时忽略
				}
			} else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK)) {
				isInAccountBook = false;
			} 
			
			
			/** #########################accountRecord 标签  ##############################*/
			else if (isInAccountRecordList) {
				convertAccountRecord(localName, buffer.toString() );
			} 
			
			/** #########################Category 标签  ##############################*/
			else if( isInCategory ) {
				convertCategory(localName, buffer.toString() );
			}
			
			/** #########################Account 标签  ##############################*/
			else if( isInAccount ) {
				convertAccount(localName, buffer.toString() );
			}
			
			/** #########################Inde 标签  ##############################*/
			else if( isInCyclicTask ) {
				convertInde(localName, buffer.toString() );
			}
			/** #########################WorkingFund 标签  ##############################*/
			else if( isInWorkingFund ) {
				convertWorkingFund( localName , buffer.toString()  );
			}
		}	
	}
	
	private void convertAccountRecord(String localName, String value  )
	{
		if( localName.equals(XmlFileTagName.ACCOUNT_RECORD_LIST) )
		{
			// A record list that contained no record still reports the book, so an empty book is
			// delivered; otherwise the last record is released.
			if (mCurrAccountRecord == null) {
				mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountBook);
			} else {
				mCurrAccountRecord = null;
			}
			isInAccountRecordList = false;
		}else {
			boolean isEnd = mCurrAccountRecord.setPropertyFromXML(localName, value) ;
			if( isEnd  )
			{
				// The book is reported before its first record while its id is 0, and the record
				// then takes whatever id the book holds after that callback. Example: a book that
				// gets a non-zero id is reported as item 1, and its two records are items 2 and 3.
				if (mCurrAccountBook.getId() == 0) {
					mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountBook);
				}
				mCurrAccountRecord.setAccountBookId(mCurrAccountBook.getId());
				if (mListener != null) {
					mListener.onProcess(mTotalIitem, ++mIndex, mCurrAccountRecord );
				}
			}
		}
	}
	
	private void convertAccount(String localName, String value  )
	{
		boolean isEnd = mCurrAccount.setPropertyFromXML(localName, value) ;
		if( isEnd  )
		{
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, mIndex, mCurrAccount );
			}
			mCurrAccount = null ;
			isInAccount = false ;
		}
	}
	
	private void convertWorkingFund( String localName , String valueString  )
	{
		boolean isEnd = mCurrWorkingFund.setPropertyFromXML(localName, valueString)   ;
		if( isEnd  )
		{
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, mIndex, mCurrWorkingFund );
			}
			mCurrWorkingFund = null ;
			isInWorkingFund = false ;
		}
	}
	
	private void convertCategory(String localName, String value  )
	{
		boolean isEnd = mCurrCategory.setPropertyFromXML(localName, value) ;
		if( isEnd  )
		{
			mListener.onProcess(mTotalIitem, ++mIndex, mCurrCategory);
			isInCategory = false ;
		}
	}
	
	private void convertInde(String localName, String value  )
	{
		boolean isEnd = mCyclicTask.setPropertyFromXML(localName, value)  ;
		if( isEnd  )
		{
			if (mListener != null) {
				mListener.onProcess(mTotalIitem, ++mIndex, mCyclicTask );
			}
			isInCyclicTask = false ;
			mCyclicTask = null ;
		}
	}

	public void startElement(String uri, String localName, String name, Attributes attributes)
			throws SAXException {
		buffer.setLength(0);

		if (localName.equals(XmlFileTagName.DATA)) {
			// Integer.valueOf throws NumberFormatException when the total attribute is missing or
			// not a number, and it propagates out of the parse.
			mTotalIitem = Integer.valueOf(attributes.getValue(XmlFileTagName.ATTR_TOTAL));
		} 
		
		/** #########################AccountBook 标签  ##############################*/
		else if (localName.equals(XmlFileTagName.ACCOUNT_BOOK)) {
			mCurrAccountBook = new AccountBook();
			isInAccountBook = true;
		} else if (localName.equals(XmlFileTagName.ACCOUNT_RECORD_LIST)) {
			isInAccountRecordList = true;
		} 
		
		/** #########################AccountRecord 标签  ##############################*/
		else if (localName.equals(XmlFileTagName.ACCOUNT_RECORD)) {
			mCurrAccountRecord = new AccountRecord();
			// Each record starts with a new empty Account attached before any of its fields are
			// read.
			Account account = new Account() ;
			mCurrAccountRecord.setAccount( account ) ;
		} 
		
		/** #########################Category 标签  ##############################*/
		else if( localName.equals( XmlFileTagName.CATEGORY )){
			isInCategory = true ;
			mCurrCategory = new Category() ;
		} else if( localName.equals( XmlFileTagName.CATEGORY_PARENT_ID_LIST )){
			// Needs a Category opened earlier, since it replaces that category's parent id list
			// with an empty one.
			mCurrCategory.setParentUidList( new ArrayList<String>() );
		}
		/** #########################Account 标签  ##############################*/
		else if (localName.equals(XmlFileTagName.ACCOUNT) ) {
			isInAccount = true ;
			mCurrAccount = new Account() ;
		} 
		/** #########################Inde 标签  ##############################*/
		else if (localName.equals(XmlFileTagName.INDE) ) {
			mCyclicTask = new Indebtedness() ;
			
			isInCyclicTask = true ;
		}else if (localName.equals(XmlFileTagName.WORKING_FUND) ) {
			isInWorkingFund = true ;
			mCurrWorkingFund = new WorkingFund() ;
		}
		else if (isInAccountRecordList && localName.equals(XmlFileTagName.GAIN)) {
			String value = attributes.getValue(XmlFileTagName.ATTR_ENCODED);
			mCurrAccountRecord.setGainEncoded( value != null && value.equals("1") ) ;
		}
	}
}

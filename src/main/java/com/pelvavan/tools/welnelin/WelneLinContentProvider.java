/*
 * Content provider under authority "welnelin" that exposes account data to other apps. The
 * URI_MATCHER codes send each request to the account, record or book DAOs, or to the account logic
 * layer. Queries return cursors straight from the DAOs; the data/restore query sends a restore
 * broadcast and returns no cursor. Inserts build an AccountRecord from ContentValues using the
 * default account and the current book. Deletes go through setRecordEnabled. Updates and getType
 * do nothing.
 */
package com.pelvavan.tools.welnelin;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WelneLinContentProvider extends ContentProvider {
	/**
	 * Base for building URIs, e.g. BASE_URI + "/accountrecord/sum".
	 */
	public static final String BASE_URI = "content://welnelin";
	public static final String AUTHORITY = "welnelin";

	/**
	 * Match codes returned by URI_MATCHER; only these values are used in the switch statements.
	 */
	private static final int ACCOUNT_RECORD_SAVE = 10000;
	private static final int ACCOUNT_ALL = 10002;
	private static final int ACCOUNT_RECORD_ALL = 10003;
	private static final int ACCOUNT_RECORD_SUM = 10004;
	private static final int ACCOUNT_RECORD_DELETE = 10005;
	private static final int ACCOUNTBOOK_ALL = 10006;
	private static final int ACCOUNTBOOK_COUNT_RECORD = 10007;
	private static final int DATA_RESTORE = 10008;
	private static final UriMatcher URI_MATCHER;
	static {
		// URIs that are not listed get NO_MATCH and fall to the default branches, which return
		// null or 0.
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(AUTHORITY, "accountrecord/save", ACCOUNT_RECORD_SAVE);
		URI_MATCHER.addURI(AUTHORITY, "accountrecord/all", ACCOUNT_RECORD_ALL);
		URI_MATCHER.addURI(AUTHORITY, "accountrecord/sum", ACCOUNT_RECORD_SUM);
		URI_MATCHER.addURI(AUTHORITY, "accountrecord/del", ACCOUNT_RECORD_DELETE);
		URI_MATCHER.addURI(AUTHORITY, "account/all", ACCOUNT_ALL);
		URI_MATCHER.addURI(AUTHORITY, "accountbook/all", ACCOUNTBOOK_ALL);
		URI_MATCHER.addURI(AUTHORITY, "accountbook/countrecord", ACCOUNTBOOK_COUNT_RECORD);
		URI_MATCHER.addURI(AUTHORITY, "data/restore", DATA_RESTORE);
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		switch (URI_MATCHER.match(uri)) {
		case ACCOUNT_ALL:
			cursor = DAOFactory.getAccountDAO(getContext()).queryAllAccounts();
			break;
		case ACCOUNT_RECORD_ALL:
			// Only this branch uses the caller's selection and arguments; projection and sortOrder
			// are ignored for every URI.
			cursor = DAOFactory.getAccountRecordDAO(getContext()).queryRecords(selection, selectionArgs);
			break;
		case ACCOUNT_RECORD_SUM:
			cursor = querySum(uri);
			break;
		case ACCOUNTBOOK_ALL:
			cursor = DAOFactory.getAccountBookDAO(getContext()).queryAllAccountBooks();
			break;
		case ACCOUNTBOOK_COUNT_RECORD:
			cursor = DAOFactory.getAccountBookDAO(getContext()).queryRecordCounts();
			break;
		case DATA_RESTORE:
			// A missing file parameter gives null, and then sendRestore sends nothing; in either
			// case the cursor stays null.
			String file = uri.getQueryParameter("file");
			AppBroadcasts.sendRestore(getContext(), file);
			break;

		default:
			break;
		}

		return cursor;
	}

	private Cursor querySum(Uri uri) {
		// Missing or unparseable parameters fall back to defaults: accountBookId 0, year 0, month
		// -1. For example, "accountrecord/sum?accountBookId=3&year=x" becomes querySum(3, 0, -1).
		String strAccountBookId = uri.getQueryParameter("accountBookId");
		String strYear = uri.getQueryParameter("year");
		String strMonth = uri.getQueryParameter("month");
		Long accountBookId = CommonUtils.parseLongOrNull(strAccountBookId);
		Integer year = CommonUtils.parseIntegerOrNull(strYear);
		Integer month = CommonUtils.parseIntegerOrNull(strMonth);

		// Params check
		if (accountBookId == null) {
			accountBookId = 0L;
		}
		if (year == null) {
			year = 0;
		}

		if (month == null) {
			month = -1;
		}
		return DAOFactory.getAccountRecordDAO(getContext()).querySum(accountBookId, year, month);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri returnedUri = null;
		switch (URI_MATCHER.match(uri)) {
		case ACCOUNT_RECORD_SAVE:
			boolean result = saveRecord(values);
			// On success the request URI itself is returned, not a URI for the new row.
			returnedUri = result ? uri : null;
			break;

		default:
			break;
		}
		return returnedUri;
	}

	private boolean saveRecord(ContentValues values) {
		// Money is the only required value; without it the method returns false before touching
		// the logic layer.
		String name = values.getAsString("name");
		Double money = values.getAsDouble("money");
		if (money == null) {
			return false;
		}
		String pic = values.getAsString("pic");
		String strType = values.getAsString("type");
		// A missing type becomes 0. Integer.valueOf throws NumberFormatException for non-numeric
		// text, and that exception is not caught here.
		int type = strType == null ? 0 : Integer.valueOf(strType);

		boolean result = false;
		Application app = (Application) getContext().getApplicationContext();
		IAccountRecordLogic recordLogic = LogicFactory.getAccountRecordLogic(app);
		AccountRecord record = new AccountRecord();
		record.setMoney(money);
		// A single pic value becomes a one-element picture list; with no pic the list is not set.
		if (pic != null) {
			List<String> picList = new ArrayList<String>();
			picList.add(pic);
			record.setPicList(picList);
		}
		record.setType(type);
		// The record always uses the default account and the current account book; callers cannot
		// choose either.
		record.setAccount(LogicFactory.getAccountLogic(app).getDefaultAccount());
		record.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		record.setName(name);

		// Each listed logic exception is printed and leaves result false, so the caller only sees
		// a null URI.
		try {
			result = recordLogic.updateRecord(record, true);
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

		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int deleteCount = 0;
		switch (URI_MATCHER.match(uri)) {
		case ACCOUNT_RECORD_DELETE:
			deleteCount = deleteRecord(uri);
			break;
		default:
			break;
		}
		return deleteCount;
	}

	private int deleteRecord(Uri uri) {
		int deleteCount = 0;
		Application app = (Application) getContext().getApplicationContext();
		String strId = uri.getQueryParameter("id");
		// A missing or non-numeric id gives null, which is passed to the logic layer unchanged.
		Long id = CommonUtils.parseLongOrNull(strId);
		IAccountRecordLogic recordLogic = LogicFactory.getAccountRecordLogic(app);
		boolean result = recordLogic.setRecordEnabled(id, true);
		// The count is 1 when the logic reports success and 0 otherwise.
		deleteCount = result ? 1 : 0;
		return deleteCount;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// No update is performed, and the count returned is always 0.
		int updateCount = 0;
		return updateCount;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}

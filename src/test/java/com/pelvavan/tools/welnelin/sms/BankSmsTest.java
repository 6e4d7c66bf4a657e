package com.pelvavan.tools.welnelin.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.dao.BankDAOFactory;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.SmsActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.guide.FreshGuideActivity;

/**
 * Booking from bank SMS: messages arriving as the radio delivers them, the SMS screen reading the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class BankSmsTest {

	private static final String ICBC_EXPENSE = "您尾号1234的储蓄卡消费支出人民币128.50元，余额1000.00元。";

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(SmsInbox.class, "sms");
	}

	/** The app keeps its databases open for the process: drop them so each test is a first start. */
	@After
	public void tearDown() {
		for (SQLiteDatabase db : new SQLiteDatabase[] { DAOFactory.getAccountRecordDAO(app).getDatabase(),
				BankDAOFactory.getFinancialMessageDAO(app).getDatabase() }) {
			db.close();
			SQLiteDatabase.deleteDatabase(new File(db.getPath()));
		}
	}

	@Test
	public void bankSmsArrivingIsKeptWithItsBankAndOpensTheSmsScreen() {
		Program.startHome();
		Pdu.receive(app, "95588", ICBC_EXPENSE, Calendar.getInstance());

		List<FinancialMessage> kept = BankManager.getInstance(app).getFinancialMessages();
		assertEquals(1, kept.size());
		FinancialMessage sms = kept.get(0);
		assertEquals(128.5, sms.getBalance(), 0);
		assertEquals(1000, sms.getMoney(), 0);
		assertEquals("1234", sms.getTailNumber());
		assertEquals(FinancialMessage.TYPE_EXPENSE, sms.getType());
		// the sender number names the bank (bank number library)
		assertEquals(app.getString(R.string.bk_gonghang), sms.getBank().getName());

		Notification notification = shadowOf(notifications()).getNotification(100);
		SmsActivity screen = Program.open(shadowOf(notification.contentIntent).getSavedIntent(), SmsActivity.class);
		View row = row((ListView) screen.findViewById(R.id.list), 0);
		assertEquals("128.50", text(row, R.id.money));
		assertEquals(app.getString(R.string.sms_number, "95588"), text(row, R.id.from_number));
		assertEquals(View.VISIBLE, row.findViewById(R.id.new_tip).getVisibility());

		// a date after the balance word is passed over to the balance itself
		String dated = "您尾号1234的储蓄卡消费支出人民币128.50元，余额(截至12/31)1000.00元。";
		Pdu.receive(app, "95588", dated, Calendar.getInstance());
		for (FinancialMessage m : BankManager.getInstance(app).getFinancialMessages()) {
			assertEquals(1000, m.getMoney(), 0);
		}

		// a long message comes as two PDUs in one broadcast and is read as one text
		Pdu.receiveParts(app, "95588", Calendar.getInstance(), "您尾号1234的储蓄卡消费支出人民币128.50元，", "余额900.00元。");
		kept = BankManager.getInstance(app).getFinancialMessages();
		assertEquals(3, kept.size());
		int joined = 0;
		for (FinancialMessage m : kept) {
			joined += m.getMoney() == 900 && m.getBalance() == 128.5 ? 1 : 0;
		}
		assertEquals(1, joined);
	}

	@Test
	public void phoneFeeSmsSetsTheMobileAccountAndOtherSmsAreIgnored() {
		Program.startHome();
		Pdu.receive(app, "10086", "尊敬的客户，您的话费余额为23.50元。", Calendar.getInstance());
		Account mobile = DAOFactory.getAccountDAO(app).findFirstByType(6);
		assertEquals(23.5, mobile.getBalance(), 0);
		Notification synced = shadowOf(notifications()).getNotification(107);
		assertTrue(synced.extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("23.5"));
		assertEquals(mobile.getId(),
				shadowOf(synced.contentIntent).getSavedIntent().getLongExtra("extra_key_account_id", 0));

		Pdu.receive(app, "10690000", "您的验证码是123456，请勿告诉他人。", Calendar.getInstance());
		assertEquals(1, BankManager.getInstance(app).getFinancialMessages().size());
		assertNull(shadowOf(notifications()).getNotification(100));
	}

	@Test
	public void smsScreenScansTheInboxAndBooksTheChosenMessage() throws InterruptedException {
		inbox("95588", ICBC_EXPENSE);
		inbox("10690000", "您的验证码是123456，请勿告诉他人。");
		inbox("10010", "您本月话费消费58.00元。");
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_text_sms_account_record_list));
		SmsActivity screen = Program.open(Program.next(home), SmsActivity.class);
		screen.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(screen.getWindow().getDecorView(), screen.getString(R.string.menu_scan_inbox));
		for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(screen.getString(R.string.scanning_inbox_success, 2), ShadowToast.getTextOfLatestToast());
		ListView major = list(screen, 0);
		ListView other = list(screen, 2);
		assertEquals(1, major.getAdapter().getCount());
		assertEquals(ICBC_EXPENSE, text(row(major, 0), R.id.sms_content));
		assertEquals(1, other.getAdapter().getCount());
		assertEquals("58.00", text(row(other, 0), R.id.money));

		row(major, 0).findViewById(R.id.status).performClick();
		AccountRecordEditActivity editor = Program.open(Program.next(screen), AccountRecordEditActivity.class);
		assertEquals("128.5", text(editor.getWindow().getDecorView(), R.id.money));
		editor.findViewById(R.id.btn_save).performClick();
		assertEquals(0, DAOFactory.getAccountRecordDAO(app).findAll().size());
		((TextView) editor.findViewById(R.id.name)).setText("Dinner");
		editor.findViewById(R.id.btn_save).performClick();
		List<AccountRecord> records = DAOFactory.getAccountRecordDAO(app).findAll();
		assertEquals(1, records.size());
		assertEquals(128.5, records.get(0).getMoney(), 0);
		assertEquals(BankManager.getInstance(app).getMajorMessages().get(0).getMemo(), records.get(0).getThirdDataId());
		// the bank's card account (ICBC) is the record's account
		assertEquals(1000, records.get(0).getAccount().getBankId());

		SmsActivity again = Robolectric.buildActivity(SmsActivity.class).setup().get();
		assertEquals("已入账", text(row(list(again, 0), 0), R.id.status));
	}

	@Test
	public void firstRunGuideScansTheInboxIntoCardAccountsAndRecords() throws InterruptedException {
		inbox("95588", ICBC_EXPENSE);
		inbox("95533", "您尾号5678的储蓄卡收入人民币3,000.00元，余额5,200.00元。");
		HomeActivity home = Program.startHome();
		FreshGuideActivity guide = Program.open(Program.next(home), FreshGuideActivity.class);
		View loading = guide.findViewById(R.id.guide_loading_layout);
		for (int i = 0; i < 50 && loading.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("2 records imported\n2 bank cards", text(guide.getWindow().getDecorView(), R.id.scan_result));

		Account icbc = card(1000, "1234");
		Account ccb = card(1002, "5678");
		assertEquals(1000, icbc.getBalance(), 0);
		assertEquals(5200, ccb.getBalance(), 0);
		List<AccountRecord> records = DAOFactory.getAccountRecordDAO(app).findAll();
		assertEquals(2, records.size());
		for (AccountRecord record : records) {
			boolean income = record.getType() == 1;
			assertEquals(income ? 3000 : 128.5, record.getMoney(), 0);
			assertEquals((income ? ccb : icbc).getId(), record.getAccount().getId());
		}
	}

	/** The account the guide made for the bank card with this tail number. */
	private Account card(int bankId, String tailNumber) {
		for (Account account : DAOFactory.getAccountDAO(app).findAll()) {
			if (account.getBankId() == bankId && tailNumber.equals(account.getTailNumber())) {
				return account;
			}
		}
		throw new AssertionError("no account for card " + tailNumber);
	}

	@Test
	public void creditCardBillShowsItsDueDateAndUnknownSendersUseTheBankInBrackets() throws InterruptedException {
		// received on 10 January next year, so the bill is not yet due
		Calendar sent = Calendar.getInstance();
		sent.set(sent.get(Calendar.YEAR) + 1, Calendar.JANUARY, 10, 9, 30, 0);
		Program.startHome();
		Pdu.receive(app, "95555", "尊敬的王先生：您尾号8888的信用卡本期账单金额人民币2,345.60元，到期还款日3月5日。", sent);
		Pdu.receive(app, "1065502", "【" + app.getString(R.string.bk_jianhang) + "】您尾号5678的卡收入人民币300.00元。", sent);

		SmsActivity screen = Robolectric.buildActivity(SmsActivity.class).setup().get();
		ListView bills = list(screen, 1);
		for (int i = 0; i < 50 && bills.getAdapter() == null; i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(1, bills.getAdapter().getCount());
		View bill = row(bills, 0);
		assertEquals(app.getString(R.string.sms_expire_time, (sent.get(Calendar.YEAR)) + "/03/05"), text(bill, R.id.date));
		assertEquals("2,345.60", text(bill, R.id.balance));
		assertEquals(app.getString(R.string.sms_bill_tail_number, "8888"), text(bill, R.id.tail_number));

		ListView major = list(screen, 0);
		assertEquals(2, major.getAdapter().getCount());
		assertEquals(app.getString(R.string.bk_jianhang), BankManager.getInstance(app).getMajorMessages().get(1).getBank().getName());
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** A message in the phone's inbox, received an hour ago. */
	private void inbox(String from, String body) {
		ContentValues values = new ContentValues();
		values.put("address", from);
		values.put("body", body);
		values.put("date", System.currentTimeMillis() - 3600 * 1000);
		app.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
	}

	/** The list of the SMS screen's tab at the given index (major, credit-card bills, other). */
	private static ListView list(SmsActivity screen, int tab) {
		ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.content_container);
		return (ListView) tabs.getChildAt(tab).findViewById(R.id.list);
	}

	private static View row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		assertNotNull(row);
		return row;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

}

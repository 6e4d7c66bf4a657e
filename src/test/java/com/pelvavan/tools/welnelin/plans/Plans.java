package com.pelvavan.tools.welnelin.plans;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavan.tools.cyclictask.CyclicEngineRegistry;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.NotificationLogicImpl;
import com.pelvavan.tools.welnelin.logic.impl.RecurrentLogicImpl;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.ui.HomeActivity;

/**
 * Test helper of the plans and stats tests: starts each test as a first start, books records through the
 * app's record logic, and waits for the screens' background work.
 */
final class Plans {

	private Plans() {
	}

	/** Starts the program as a first start, whatever an earlier test left behind. */
	static HomeActivity startHome() throws Exception {
		reset();
		return Program.startHome();
	}

	/** Books a record (type 0 expense, 1 income) in the current book and the default account. */
	static AccountRecord saveRecord(Context c, int type, Category category, double money, long time) throws Exception {
		Account account = LogicFactory.getAccountLogic(c).getDefaultAccount();
		AccountRecord r = new AccountRecord();
		r.setName(category.getName());
		r.setCategory(category);
		r.setType(type);
		r.setMoney(money);
		r.setAccount(account);
		r.setCurrencySign(account.getCurrency());
		r.setAccountBookId(LogicFactory.getAccountBookLogic(c).getCurrentAccountBook().getId());
		r.setOccurAt(time);
		r.setCreateAt(time);
		r.setUpdateAt(time);
		LogicFactory.getAccountRecordLogic(c).updateRecord(r, true);
		return r;
	}

	/**
	 * The statistics data: this month 30 and 12.5 in the first expense category, 20 in the second and an
	 * income of 1000; 100 in the first category in another month of this year. Returns the three category names.
	 */
	static String[] saveTwoMonths(Context c) throws Exception {
		CategoryLogic categories = LogicFactory.getCategoryLogic(c);
		List<Category> payout = categories.listCategoriesByType(0);
		long now = System.currentTimeMillis();
		saveRecord(c, 0, payout.get(0), 30, now);
		saveRecord(c, 0, payout.get(0), 12.5, now);
		saveRecord(c, 0, payout.get(1), 20, now);
		Category income = categories.listCategoriesByType(1).get(0);
		saveRecord(c, 1, income, 1000, now);
		saveRecord(c, 0, payout.get(0), 100, otherMonth());
		return new String[] { payout.get(0).getName(), payout.get(1).getName(), income.getName() };
	}

	/** Noon of the 15th of last month, or of next month in January, so it stays in this year. */
	static long otherMonth() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 15);
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.add(Calendar.MONTH, c.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : -1);
		return c.getTimeInMillis();
	}

	/** Every record of the current account book. */
	static List<AccountRecord> records(Context c) {
		QueryCondition condition = new QueryCondition();
		condition.setAccountBook(LogicFactory.getAccountBookLogic(c).getCurrentAccountBook());
		return LogicFactory.getAccountRecordLogic(c).queryRecordPage(condition, 0, 100);
	}

	/** The user comes back to this screen from the one it opened: it is paused and resumed as Android does. */
	static void comeBack(Activity a) {
		Instrumentation in = ShadowInstrumentation.getInstrumentation();
		in.callActivityOnPause(a);
		in.callActivityOnResume(a);
		ShadowLooper.idleMainLooper();
	}

	/** The text of the last toast: the app shows every message in one shared toast with its own text view. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
	}

	/**
	 * Lets the screens' AsyncTasks finish and their results reach the main thread (at most 5 s). Idle must hold
	 * three checks in a row: a task handed to a new pool thread is neither active nor queued until it starts.
	 */
	static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int idle = 0;
		for (int i = 0; i < 250 && idle < 3; i++) {
			ShadowLooper.idleMainLooper();
			boolean now = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
			idle = now ? idle + 1 : 0;
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Closes and deletes the app's database, so the next test is a first start. Robolectric gives each test a
	 * new Application but keeps the process's statics: the singletons that reach the alarm and notification
	 * services through the context they were built with are dropped, so the next test builds them on its own.
	 */
	static void reset() throws Exception {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(RuntimeEnvironment.getApplication()).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
		clear(RecurrentLogicImpl.class, "instance");
		clear(NotificationLogicImpl.class, "instance");
		clear(AppModelManager.class, "instance");
		((Map<?, ?>) field(CyclicEngineRegistry.class, "engines").get(null)).clear();
	}

	private static void clear(Class<?> c, String name) throws Exception {
		field(c, name).set(null, null);
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}

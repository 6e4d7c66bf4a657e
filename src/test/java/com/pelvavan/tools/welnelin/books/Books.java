package com.pelvavan.tools.welnelin.books;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.HomeActivity;

/**
 * Test helper of the home, book and category tests: books a record through the app's record logic,
 * lets background work finish, and drops the database after a test as DataLayerTest does.
 */
final class Books {

	private Books() {
	}

	/** Books a record (type 0 expense, 1 income) now, in the given book and the default account. */
	static void saveRecord(Context c, AccountBook book, int type, String name, double money) throws Exception {
		Account account = LogicFactory.getAccountLogic(c).getDefaultAccount();
		AccountRecord r = new AccountRecord();
		r.setName(name);
		r.setType(type);
		r.setMoney(money);
		r.setAccount(account);
		r.setAccountBookId(book.getId());
		long now = System.currentTimeMillis();
		r.setOccurAt(now);
		r.setCreateAt(now);
		r.setUpdateAt(now);
		LogicFactory.getAccountRecordLogic(c).updateRecord(r, true);
	}

	/** Starts the launcher and follows it to home as Program.startHome does, keeping home's controller. */
	static ActivityController<HomeActivity> startHome() {
		Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent intent = Program.behindCheck(launcher);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
		ShadowLooper.idleMainLooper();
		return home;
	}

	/** Background tasks started and not yet done (counted from the moment they are started). */
	private static final AtomicInteger PENDING = new AtomicInteger();

	/** Counts the screens' AsyncTasks from now on (they still run on the real background pool); call before the screens start. */
	static void trackBackgroundWork() {
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(final Runnable task) {
				PENDING.incrementAndGet();
				AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} finally {
							PENDING.decrementAndGet();
						}
					}
				});
			}
		});
	}

	/** Lets the counted AsyncTasks finish and their results reach the main thread (at most 5 s). */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			if (PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("background work still running");
	}

	/** Closes and deletes the app's database, so the next test is a first start. */
	static void reset() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(RuntimeEnvironment.getApplication()).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}
}

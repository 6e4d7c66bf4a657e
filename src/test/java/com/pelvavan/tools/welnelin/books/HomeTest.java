package com.pelvavan.tools.welnelin.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.PirateDetector;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.common.AboutActivity;
import com.pelvavan.tools.welnelin.ui.common.FeedbackActivity;
import com.pelvavan.tools.welnelin.ui.common.PirateActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.pelvavan.tools.welnelin.ui.guide.FreshGuideActivity;
import com.pelvavan.tools.welnelin.utils.FileUtils;

/**
 * The start and the home screen: launcher to home, the summary of the current book, the book switcher,
 * the module grid, the menu, the password check, the copy check and the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		Books.reset();
	}

	@Test
	public void homeShowsTheDefaultBookAndTodaysSummary() throws Exception {
		Program.startHome(); // first start creates the default book and account
		AccountBook book = LogicFactory.getAccountBookLogic(app).getCurrentAccountBook();
		Books.saveRecord(app, book, 0, "Lunch", 12.5);
		Books.saveRecord(app, book, 1, "Salary", 300);

		HomeActivity home = Program.startHome();
		assertEquals(app.getResources().getStringArray(R.array.init_account_books)[0],
				((TextView) home.findViewById(R.id.title)).getText().toString());
		String summary = summary(home);
		assertTrue(summary, summary.matches("(?s)Today: expense \\D*12\\.50, income \\D*300\\.00\n"
				+ "This month: expense \\D*12\\.50, income \\D*300\\.00"));
	}

	@Test
	public void switchingTheBookChangesTheSummary() throws Exception {
		ActivityController<HomeActivity> home = Books.startHome();
		HomeActivity screen = home.get();
		Books.saveRecord(app, LogicFactory.getAccountBookLogic(app).getCurrentAccountBook(), 0, "Lunch", 12.5);
		// a book added on another screen: home comes back to the front
		home.pause();
		AccountBook trip = new AccountBook("Trip", 1);
		LogicFactory.getAccountBookLogic(app).saveAccountBook(trip);
		Books.saveRecord(app, trip, 0, "Taxi", 40);
		home.resume();
		assertTrue(summary(screen).contains("12.50"));

		screen.findViewById(R.id.title_box).performClick();
		Program.clickItem(screen.findViewById(R.id.account_book_view), "Trip");
		assertEquals("Trip", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		assertTrue(summary(screen), summary(screen).contains("40.00"));
		assertEquals(trip.getId(), LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
	}

	@Test
	public void moduleClickOpensItsScreen() {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_home_account_book_mgr));
		assertNotNull(Program.open(Program.next(home), AccountBookActivity.class));
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		HomeActivity home = Program.startHome();
		int[] titles = { R.string.menu_text_settings, R.string.model_name_feedback, R.string.about_title };
		Class<?>[] screens = { SettingsActivity.class, FeedbackActivity.class, AboutActivity.class };
		for (int i = 0; i < titles.length; i++) {
			home.findViewById(R.id.btn_menu_more).performClick();
			Program.clickItem(home.findViewById(R.id.more_menu), home.getString(titles[i]));
			assertEquals(screens[i].getName(), Program.next(home).getComponent().getClassName());
		}
	}

	@Test
	public void aSetPasswordIsAskedBeforeHome() {
		Program.startHome();
		LogicFactory.getPasswordLogic(app).setDataMgrPwd("1234");
		LogicFactory.getPasswordLogic(app).logout();
		drainStarted();

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(login).getNextStartedActivity());
		press(login, R.id.one, R.id.two, R.id.password_ok);
		assertEquals(login.getString(R.string.text_password_error),
				((TextView) login.findViewById(R.id.password_title)).getText().toString());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(login).getNextStartedActivity());

		press(login, R.id.one, R.id.two, R.id.three, R.id.four, R.id.password_ok);
		assertNotNull(Program.open(Program.behindCheck(login), HomeActivity.class));
	}

	@Test
	public void anUnsignedCopyOpensOnlyTheGenuineCopyNotice() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		PirateActivity notice = Program.open(Program.next(login), PirateActivity.class);
		assertTrue(login.isFinishing());
		assertEquals(View.GONE, notice.findViewById(R.id.btn_back).getVisibility());
		notice.findViewById(R.id.download).performClick();
		View market = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(Program.findText(market, notice.getString(R.string.button_star_rate)));
	}

	@Test
	public void homeOffersToUninstallTheCopyThatThePirateInfoNames() throws Exception {
		PackageInfo copy = new PackageInfo();
		copy.packageName = "com.example.copy";
		copy.applicationInfo = new ApplicationInfo();
		copy.applicationInfo.packageName = copy.packageName;
		shadowOf(app.getPackageManager()).installPackage(copy);
		FileUtils.writeFileText(Environment.getExternalStorageDirectory().getPath() + PirateDetector.PIRATE_DIR
				+ "pirate.info", "{\"packageName\":\"com.example.copy\"}", false);

		HomeActivity home = Program.startHome();
		View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(Program.findText(offer, home.getString(R.string.pirate_uninstall)));
		Program.findText(offer, home.getString(R.string.pirate_button_uninstall)).performClick();
		Intent uninstall = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.copy", uninstall.getDataString());
	}

	@Test
	public void theGuideShowsOnTheFirstStartOnly() {
		Program.startHome();
		assertTrue(drainStarted().contains(FreshGuideActivity.class.getName()));
		Program.startHome();
		assertTrue(drainStarted().isEmpty());
	}

	private static String summary(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.payout_summary)).getText().toString();
	}

	private static void press(LoginActivity login, int... keys) {
		for (int key : keys) {
			login.findViewById(key).performClick();
		}
	}

	/** The screens started so far (and forgets them). */
	private List<String> drainStarted() {
		List<String> started = new ArrayList<String>();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			started.add(intent.getComponent().getClassName());
		}
		return started;
	}
}

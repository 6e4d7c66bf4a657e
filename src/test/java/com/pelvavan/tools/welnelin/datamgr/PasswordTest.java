package com.pelvavan.tools.welnelin.datamgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.framework.activity.FinishCallback;
import com.pelvavan.tools.framework.activity.LockPatternActivity;
import com.pelvavan.tools.framework.view.LockPatternView;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.ui.AppModelType;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.common.PasswordSercurityQuestionActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordAuthActivity;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordMgrActivity;
import com.pelvavan.tools.welnelin.ui.localpassword.SafeActivity;

/**
 * The local lock pattern, from Settings' safety centre and the home module's password entry to the
 * check at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private Application app;
	private PasswordLogic password;

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		password = LogicFactory.getPasswordLogic(app);
	}

	@After
	public void tearDown() {
		password.logout(); // the unlock flag lives as long as the process
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(app).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void changeThenClearPattern() {
		HomeActivity home = Program.startHome();
		setPattern(openPasswordModule(home), 1, 2, 3, 6);

		// the module now offers reset or clear; reset asks for the old pattern, then a new one
		openPasswordModuleDialog(home);
		DataMgrTest.clickDialogButton(home.getString(R.string.button_text_reset_password));
		PasswordMgrActivity old = Program.open(Program.next(home), PasswordMgrActivity.class);
		draw(old, 7, 8, 9, 6);
		assertFalse(old.isFinishing());
		draw(old, 1, 2, 3, 6);
		assertTrue(old.isFinishing());
		setPattern(Program.open(Program.next(old), PasswordMgrActivity.class), 7, 8, 9, 6);
		assertEquals("7896", password.getLocalPatternPwd());

		openPasswordModuleDialog(home);
		DataMgrTest.clickDialogButton(home.getString(R.string.button_text_clear_password));
		PasswordMgrActivity clear = Program.open(Program.next(home), PasswordMgrActivity.class);
		draw(clear, 7, 8, 9, 6);
		assertTrue(clear.isFinishing());
		assertEquals(home.getString(R.string.toast_msg_clear_password_success), DataMgrTest.toast());
		assertFalse(password.isLocalPatternPwdEnabled());
		Program.startHome(); // no check screen any more
	}

	@Test
	public void securityQuestionResetsAForgottenPattern() {
		HomeActivity home = Program.startHome();
		PasswordMgrActivity set = openPasswordModule(home);
		setPattern(set, 1, 2, 3, 6);
		PasswordSercurityQuestionActivity question = Program.open(Program.next(set), PasswordSercurityQuestionActivity.class);
		question.findViewById(R.id.field_question).performClick();
		String asked = app.getResources().getStringArray(R.array.forget_password_questions)[2];
		Program.clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), asked);
		question.findViewById(R.id.btn_save).performClick();
		assertEquals(question.getString(R.string.password_anwser_empty), DataMgrTest.toast());
		assertFalse(question.isFinishing());
		((EditText) question.findViewById(R.id.anwser)).setText("Rex");
		question.findViewById(R.id.btn_save).performClick();
		assertTrue(question.isFinishing());

		// forgotten pattern: the question screen in reset mode shows the question and checks the answer
		Intent intent = new Intent(app, PasswordSercurityQuestionActivity.class);
		intent.putExtra(PasswordMgrActivity.PASSWORD_SET_TYPE, PasswordMgrActivity.PASSWORD_SET_TYPE_RESET);
		PasswordSercurityQuestionActivity reset = Robolectric.buildActivity(PasswordSercurityQuestionActivity.class, intent).setup().get();
		assertEquals(asked, ((TextView) reset.findViewById(R.id.question_readonly)).getText().toString());
		((EditText) reset.findViewById(R.id.anwser)).setText("Max");
		reset.findViewById(R.id.btn_save).performClick();
		assertEquals(reset.getString(R.string.password_anwser_wrong), DataMgrTest.toast());
		((EditText) reset.findViewById(R.id.anwser)).setText("rex");
		reset.findViewById(R.id.btn_save).performClick();
		Intent newPattern = Program.next(reset);
		PasswordMgrActivity again = Program.open(newPattern, PasswordMgrActivity.class);
		setPattern(again, 4, 5, 6, 9);
		shadowOf(reset).receiveResult(newPattern, shadowOf(again).getResultCode(), null);
		assertEquals("4569", password.getLocalPatternPwd());
		assertEquals(asked, password.getLocalPatternPwdQuestion());
		assertTrue(password.verifyLocalPatternPwdQuestion("Rex"));
	}

	@Test
	public void patternsAreSetFromSettingsAndTheNextStartAsksForTheMainOne() {
		HomeActivity home = Program.startHome();
		home.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_text_settings));
		SettingsActivity settings = Program.open(Program.next(home), SettingsActivity.class);
		Program.clickItem(settings.getListView(), settings.getString(R.string.safe_name));
		Intent toSafe = Program.next(settings);
		assertEquals(SafeActivity.class.getName(), toSafe.getComponent().getClassName());
		ActivityController<SafeActivity> controller = Robolectric.buildActivity(SafeActivity.class, toSafe).setup();
		SafeActivity safe = controller.get();
		CheckBox main = (CheckBox) safe.findViewById(R.id.main_password_switch);
		CheckBox second = (CheckBox) safe.findViewById(R.id.second_password_switch);
		assertFalse(main.isChecked());
		safe.findViewById(R.id.field_second_password).performClick();
		assertEquals(safe.getString(R.string.safe_master_must_enabled), DataMgrTest.toast());

		// the main pattern: too few dots are refused, then it is drawn twice and a question is set
		safe.findViewById(R.id.field_main_password).performClick();
		PasswordMgrActivity set = Program.open(Program.next(safe), PasswordMgrActivity.class);
		draw(set, 1, 2);
		assertEquals(set.getString(R.string.lock_pattern_password_too_less, 4), description(set));
		setPattern(set, 1, 2, 3, 6);
		PasswordSercurityQuestionActivity question = Program.open(Program.next(set), PasswordSercurityQuestionActivity.class);
		question.findViewById(R.id.field_question).performClick();
		String asked = app.getResources().getStringArray(R.array.forget_password_questions)[1];
		Program.clickItem(ShadowDialog.getLatestDialog().getWindow().getDecorView(), asked);
		((EditText) question.findViewById(R.id.anwser)).setText("Rex");
		question.findViewById(R.id.btn_save).performClick();
		assertTrue(question.isFinishing());
		assertEquals(asked, password.getLocalPatternPwdQuestion());
		controller.pause().resume();
		assertTrue(main.isChecked());
		assertFalse(second.isChecked());

		// the second pattern must differ from the main one
		safe.findViewById(R.id.field_second_password).performClick();
		PasswordMgrActivity same = Program.open(Program.next(safe), PasswordMgrActivity.class);
		draw(same, 1, 2, 3, 6);
		assertTrue(same.isFinishing());
		assertEquals(safe.getString(R.string.safe_second_password_must_diff_main), DataMgrTest.toast());
		setPattern(Program.open(Program.next(same), PasswordMgrActivity.class), 3, 5, 7, 8);
		controller.pause().resume();
		assertTrue(second.isChecked());

		// the next start asks for the main pattern: a wrong one is refused, the right one goes on
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent check = Program.next(login);
		PasswordAuthActivity auth = Program.open(check, PasswordAuthActivity.class);
		draw(auth, 7, 8, 9, 6);
		assertFalse(auth.isFinishing());
		assertEquals(auth.getString(R.string.lock_pattern_auth_fail), description(auth));
		// five wrong ones in a row: for ten minutes even the right one is refused
		for (int i = 0; i < 4; i++) {
			draw(auth, 7, 8, 9, 6);
		}
		draw(auth, 1, 2, 3, 6);
		assertFalse(auth.isFinishing());
		ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
		draw(auth, 1, 2, 3, 6);
		assertTrue(auth.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
		shadowOf(login).receiveResult(check, Activity.RESULT_OK, null);
		Program.open(Program.behindCheck(login), HomeActivity.class);
	}

	/** A lock screen that closes itself when left alone reports its end once, also when the right pattern came first. */
	@Test
	public void selfClosingLockScreenReportsItsEndOnce() throws InterruptedException {
		Intent intent = LockPatternActivity.getAuthIntent(app, "1236");
		intent.putExtra(LockPatternActivity.AUTO_FINISH_TIME, 50L);
		intent.putExtra(LockPatternActivity.ON_FINISH_LISTENER, new Ends());
		ActivityController<LockPatternActivity> controller = Robolectric.buildActivity(LockPatternActivity.class, intent).setup();
		draw(controller.get(), 1, 2, 3, 6);
		assertEquals(1, Ends.count);
		controller.pause().stop().destroy();
		// the screen measures the time left alone on the wall clock
		Thread.sleep(100);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, Ends.count);
	}

	public static class Ends implements Serializable {
		static int count;

		@FinishCallback
		public void ended(Activity screen, int resultCode, Bundle data) {
			count++;
		}
	}

	// ---- helpers ----

	/** Draws the same pattern twice, as the setting screen asks. */
	static void setPattern(PasswordMgrActivity screen, int... cells) {
		draw(screen, cells);
		draw(screen, cells);
		assertTrue(screen.isFinishing());
	}

	static void openPasswordModuleDialog(HomeActivity home) {
		AppModel model = new AppModel();
		model.setId(AppModelType.TYPE_PASSWORD);
		AppModelManager.getInstance(home).startActivityByModel(home, model);
		ShadowLooper.idleMainLooper();
	}


	/** The home screen's password module (AppModelManager dispatches it to the set-or-change dialog). */
	static PasswordMgrActivity openPasswordModule(HomeActivity home) {
		openPasswordModuleDialog(home);
		return Program.open(Program.next(home), PasswordMgrActivity.class);
	}

	static String description(Activity screen) {
		return ((TextView) screen.findViewById(R.id.description)).getText().toString();
	}

	/** Draws the pattern through the cells numbered 1..9 like a phone keypad. */
	static void draw(Activity screen, int... cells) {
		LockPatternView view = (LockPatternView) screen.findViewById(R.id.lock_pattern_view);
		float w = view.getWidth() / 3f;
		float h = view.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			float x = ((cells[i] - 1) % 3) * w + w / 2;
			float y = ((cells[i] - 1) / 3) * h + h / 2;
			MotionEvent e = MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
		MotionEvent up = MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, 0, 0, 0);
		view.dispatchTouchEvent(up);
		up.recycle();
		ShadowLooper.idleMainLooper();
	}
}

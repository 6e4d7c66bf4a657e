package com.pelvavan.tools.welnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.global.Constants;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.common.PirateActivity;

/**
 * Test helper: runs the program from its start as a user does, and follows the screens it opens.
 */
public final class Program {

	/** Logic singletons live in logic/impl. */
	private static final String LOGIC_PACKAGE = "com.pelvavan.tools.welnelin.logic.impl.";

	private Program() {
	}

	/** Starts the launcher as Android does and follows it, behind the copy check, to the home screen. */
	public static HomeActivity startHome() {
		return open(behindCheck(Robolectric.buildActivity(LoginActivity.class).setup().get()), HomeActivity.class);
	}

	/**
	 * After its password check the launcher runs the copy check. This copy is not signed, so the
	 * launcher opens PirateActivity, finishes and goes no further. Returns the screen it would have
	 * opened behind the check: the one named for it (with the launcher's extras), else home.
	 */
	public static Intent behindCheck(Activity launcher) {
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		open(next(launcher), PirateActivity.class); // the newest screen started: nothing after it
		assertTrue(launcher.isFinishing());
		Class<?> screen = (Class<?>) launcher.getIntent().getSerializableExtra(Constants.EXTRA_KEY_AFTER_LOGIN_REDIRECT_CLASS);
		Intent intent = new Intent(launcher, screen != null ? screen : HomeActivity.class);
		if (launcher.getIntent().getExtras() != null) {
			intent.putExtras(launcher.getIntent().getExtras());
			intent.removeExtra(Constants.EXTRA_KEY_AFTER_LOGIN_REDIRECT_CLASS);
		}
		return intent;
	}

	/** The screen that the given screen started last (fails when it started none). */
	public static Intent next(Activity from) {
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		return intent;
	}

	/** Opens the screen of the intent as Android would; checks it is the expected screen. */
	public static <T extends Activity> T open(Intent intent, Class<T> expected) {
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Clicks the item whose text is the given text in the first list or grid that shows it. */
	public static void clickItem(View root, String text) {
		AdapterView<?> list = findAdapterView(root, text);
		assertNotNull("no list shows " + text, list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View item = list.getAdapter().getView(i, null, list);
			if (findText(item, text) != null) {
				list.performItemClick(item, i, list.getAdapter().getItemId(i));
				ShadowLooper.idleMainLooper();
				return;
			}
		}
	}

	/** The first view under root that shows exactly the given text. */
	public static TextView findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static AdapterView<?> findAdapterView(View root, String text) {
		if (root instanceof AdapterView && root.isShown()) {
			AdapterView<?> list = (AdapterView<?>) root;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (findText(list.getAdapter().getView(i, null, list), text) != null) {
					return list;
				}
			}
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				AdapterView<?> found = findAdapterView(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * A fresh install in a fresh process: the program's shared objects of an earlier test (which
	 * hold that test's application) are dropped, so that everything is made again with this test's
	 * application. Call before starting the program, naming the classes outside logic/impl that keep
	 * shared objects; deleteDatabase after the test.
	 */
	public static void freshInstall(String... singletons) throws Exception {
		List<String> names = new ArrayList<String>(Arrays.asList(singletons));
		File dir = new File("target/classes/" + LOGIC_PACKAGE.replace('.', '/'));
		for (String file : dir.list()) {
			if (file.endsWith(".class") && file.indexOf('$') < 0) {
				names.add(LOGIC_PACKAGE + file.substring(0, file.length() - 6));
			}
		}
		for (String name : names) {
			Class<?> c = Class.forName(name, false, Program.class.getClassLoader());
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive()
						&& !f.getType().getName().startsWith("java.")) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
	}

	/** Closes and deletes the program's database, as DataLayerTest does. */
	public static void deleteDatabase() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(RuntimeEnvironment.getApplication()).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}
}

package com.pelvavan.tools.welnelin.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import org.robolectric.shadows.ShadowInstrumentation;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.sun.net.httpserver.HttpExchange;

/**
 * Test helper of the settings and tools tests: a fresh install per test, the more menu, the
 * settings list, toasts, and waiting for work the screens run on background threads.
 */
final class Settings {

	/** Classes that keep the program's shared objects (each holding the context it was made with). */
	private static final String[] SINGLETONS = { "com.pelvavan.tools.welnelin.ui.ToastUtils",
			"com.pelvavan.tools.welnelin.ui.AppModelManager", "com.pelvavan.tools.welnelin.ui.theme.ThemeManager",
			"com.pelvavan.tools.framework.weather.WeatherManager", "com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils" };

	private Settings() {
	}

	/** A fresh install in a fresh process (Program.freshInstall). */
	static void freshInstall() throws Exception {
		Program.freshInstall(SINGLETONS);
	}

	/**
	 * Starts the program to the home screen and sets aside the first-run guides it opens (the
	 * program records every screen started, newest first).
	 */
	static HomeActivity startHome() {
		HomeActivity home = Program.startHome();
		while (shadowOf(home).getNextStartedActivity() != null) {
			// 首次运行的引导界面
		}
		return home;
	}

	/** Calls onResume of a screen the user comes back to. */
	static void resume(Activity activity) {
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		ShadowLooper.idleMainLooper();
	}

	/** Opens the more menu of a framed screen and clicks its item. */
	static void clickMoreMenu(Activity activity, String item) {
		activity.findViewById(R.id.btn_menu_more).performClick();
		ShadowLooper.idleMainLooper();
		Program.clickItem(activity.getWindow().getDecorView(), item);
	}

	/** Clicks the preference with the given key in the settings list, as a tap on its row does. */
	static void clickPreference(PreferenceActivity activity, int keyId) {
		Preference preference = activity.findPreference(activity.getString(keyId));
		assertNotNull(preference);
		ListView list = activity.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) == preference) {
				list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("preference not listed: " + preference.getKey());
	}

	/** The text of the last toast the program showed (ToastUtils writes it into its own view). */
	static String toast() {
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		return text.getText().toString();
	}

	/** Runs the main looper until the condition holds; fails after 15 s. */
	static void await(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Answers an exchange of a replacement server with a UTF-8 body. */
	static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}

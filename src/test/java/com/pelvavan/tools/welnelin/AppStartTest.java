package com.pelvavan.tools.welnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import android.content.res.Configuration;
import android.os.Environment;

import com.pelvavan.tools.welnelin.model.Language;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startInstallsCrashHandlerThatKeepsTheLastCrash() {
		// each test's App installs the one CrashHandler again: start from the JVM's own handler
		Thread.setDefaultUncaughtExceptionHandler(null);
		App app = (App) RuntimeEnvironment.getApplication();
		app.onCreate();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertSame(app.getCrashHandler(), Thread.getDefaultUncaughtExceptionHandler());

		app.getCrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		assertTrue(app.getCrashHandler().takeLastCrashLog().contains("boom"));
		assertNull(app.getCrashHandler().takeLastCrashLog());
	}

	@Test
	public void savedLanguageIsAppliedOnConfigurationChange() {
		App app = (App) RuntimeEnvironment.getApplication();
		Language lang = new Language();
		lang.setLangCode("en");
		lang.setCountryCode("US");
		new ChangeLocaleUtils(app).saveLanguage(app, lang);

		app.onConfigurationChanged(new Configuration());
		Locale locale = app.getResources().getConfiguration().locale;
		assertEquals("en", locale.getLanguage());
		assertEquals("US", locale.getCountry());
	}
}

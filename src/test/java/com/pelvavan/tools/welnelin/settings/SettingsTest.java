package com.pelvavan.tools.welnelin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.CyclicTaskEngine;
import com.pelvavan.tools.framework.weather.WeatherCity;
import com.pelvavan.tools.framework.weather.WeatherManager;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.global.Constants;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.common.AboutActivity;
import com.pelvavan.tools.welnelin.ui.common.DebugActivity;
import com.pelvavan.tools.welnelin.ui.common.FeedbackActivity;
import com.pelvavan.tools.welnelin.ui.common.LanguageActivity;
import com.pelvavan.tools.welnelin.ui.common.ModelManagerActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingConfigActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.pelvavan.tools.welnelin.ui.guide.FreshGuideActivity;
import com.pelvavan.tools.welnelin.ui.guide.HomeMaskGuideActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.ui.splash.SplashSettingActivity;
import com.pelvavan.tools.welnelin.ui.splash.WeatherCityActivity;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.widget.SummaryWidgetSmall;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The settings jobs from the home screen: preferences, language, home modules, splash, guides,
 * about and update check, feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private Context ctx;
	private Locale locale;

	@Before
	public void setUp() throws Exception {
		Settings.freshInstall();
		ctx = RuntimeEnvironment.getApplication();
		locale = Locale.getDefault();
	}

	@After
	public void tearDown() {
		Program.deleteDatabase();
		Locale.setDefault(locale);
		System.clearProperty("welnelin.weather.root");
	}

	@Test
	public void preferencesAreUsed() {
		HomeActivity home = Settings.startHome();
		Settings.clickMoreMenu(home, home.getString(R.string.menu_text_settings));
		SettingsActivity settings = Program.open(Program.next(home), SettingsActivity.class);
		Preference remindTime = settings.findPreference(settings.getString(R.string.pref_remind_time_key));
		assertEquals(settings.getString(R.string.pref_gap_remind, 2, "19:30"), remindTime.getTitle());

		Settings.clickPreference(settings, R.string.pref_remind_key);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		ShadowLooper.idleMainLooper();
		assertEquals(3, AppConfigManager.getInstance(ctx).getRemindDays());
		assertEquals(settings.getString(R.string.pref_gap_remind, 3, "19:30"), remindTime.getTitle());
		assertTrue(remindTime.isEnabled());
		// 提醒闹钟：三天内（按三天一轮）的 19:30
		Long alarm = reminderAlarm();
		assertNotNull(alarm);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm);
		assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
		long ahead = alarm - System.currentTimeMillis();
		assertTrue(ahead > 0 && ahead <= 4 * 24 * 3600 * 1000L);

		// 不提醒：时间项不可用，闹钟取消
		Settings.clickPreference(settings, R.string.pref_remind_key);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowLooper.idleMainLooper();
		assertEquals(0, AppConfigManager.getInstance(ctx).getRemindDays());
		assertEquals(settings.getString(R.string.remind_none), remindTime.getTitle());
		assertFalse(remindTime.isEnabled());
		assertNull(reminderAlarm());

		// 桌面插件免密码（默认是免）：关掉后插件要重画
		CheckBoxPreference widgetPassword = (CheckBoxPreference) settings.findPreference(
				settings.getString(R.string.preferences_ingore_widget_password_key));
		assertTrue(widgetPassword.isChecked());
		Settings.clickPreference(settings, R.string.preferences_ingore_widget_password_key);
		assertFalse(AppConfigManager.getInstance(ctx).isIgnoreWidgetPassword());
		List<Intent> sent = shadowOf((Application) ctx).getBroadcastIntents();
		List<String> receivers = new ArrayList<String>();
		for (ResolveInfo info : ctx.getPackageManager().queryBroadcastReceivers(sent.get(sent.size() - 1), 0)) {
			receivers.add(info.activityInfo.name);
		}
		assertTrue(receivers.toString(), receivers.contains(SummaryWidgetSmall.class.getName()));

		// 本版的更新说明
		Settings.clickPreference(settings, R.string.pref_upgrade_about_this_version_key);
		Dialog log = ShadowDialog.getLatestDialog();
		assertNotNull(Program.findText(log.getWindow().getDecorView(), settings.getString(R.string.dialog_title_update_log, "1.0")));
		String[] logs = settings.getResources().getStringArray(R.array.text_update_logs);
		assertEquals(TextUtils.join("\n", logs), ((TextView) log.findViewById(R.id.content)).getText().toString());
	}

	/** The time of the armed alarm of the record reminder (cyclic engine 3), or null. */
	private Long reminderAlarm() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getIntExtra(CyclicTaskEngine.EXTRA_KEY_ENGINE_ID, 0) == 3) {
				return alarm.getTriggerAtMs();
			}
		}
		return null;
	}

	@Test
	public void languageChoiceChangesTheAppLocale() {
		HomeActivity home = Settings.startHome();
		assertFalse(homeModules(home).contains(home.getString(R.string.model_name_loan)));
		Settings.clickMoreMenu(home, home.getString(R.string.menu_text_settings));
		SettingsActivity settings = Program.open(Program.next(home), SettingsActivity.class);
		Preference language = settings.findPreference(settings.getString(R.string.pref_default_language_key));
		assertEquals("English", language.getSummary());

		Settings.clickPreference(settings, R.string.pref_default_language_key);
		LanguageActivity languages = Program.open(Program.next(settings), LanguageActivity.class);
		Program.clickItem(languages.getWindow().getDecorView(), "Simplified Chinese");
		assertTrue(languages.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
		// (回到设置界面时它会结束进程以新语言重启：这里不再回到它)
		assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
		assertTrue(new ChangeLocaleUtils(ctx).isChinese());
		assertEquals("Simplified Chinese", new ChangeLocaleUtils(ctx).getLanguage().getLangName());
		// 中文下首页多出只有中文才有的模块
		HomeActivity again = Settings.startHome();
		assertTrue(homeModules(again).contains(home.getString(R.string.model_name_loan)));
	}

	@Test
	public void hiddenModuleLeavesTheHomeGrid() {
		HomeActivity home = Settings.startHome();
		String stat = home.getString(R.string.menu_home_statistic_mgr);
		String places = home.getString(R.string.dialog_title_address);
		assertTrue(homeModules(home).contains(stat));
		// 首次使用时地点模块不在首页
		assertFalse(homeModules(home).contains(places));

		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_manager));
		ModelManagerActivity manager = Program.open(Program.next(home), ModelManagerActivity.class);
		ListView list = (ListView) manager.findViewById(R.id.list);
		clickInRow(list, stat, R.id.ctrl);
		clickInRow(list, places, R.id.ctrl);
		manager.finish();
		Settings.resume(home);
		ShadowLooper.idleMainLooper();
		List<String> modules = homeModules(home);
		assertFalse(modules.contains(stat));
		assertTrue(modules.contains(places));
	}

	@Test
	public void splashShowsTheChosenCitysWeatherAndTheDaysOfUse() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// /data/sk/<城市编号>.html 实况，/data/cityinfo/<城市编号>.html 预报
				String path = exchange.getRequestURI().getPath();
				String id = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length());
				String body = path.startsWith("/data/sk/")
						? "{\"weatherinfo\":{\"cityid\":\"" + id + "\",\"temp\":\"" + temperature(id)
								+ "\",\"WD\":\"东风\",\"WS\":\"" + (id.length() % 5) + "级\",\"time\":\"08:30\"}}"
						: "{\"weatherinfo\":{\"cityid\":\"" + id + "\",\"weather\":\"小雨\",\"temp1\":\"9℃\",\"temp2\":\"3℃\"}}";
				Settings.answer(exchange, body);
			}
		});
		server.start();
		try {
			System.setProperty("welnelin.weather.root", "http://127.0.0.1:" + server.getAddress().getPort());
			Settings.startHome();
			// 程序里没有打开启动画面设置的入口：像系统打开一个界面那样打开它
			SplashSettingActivity splash = Robolectric.buildActivity(SplashSettingActivity.class).setup().get();
			Program.clickItem(splash.getWindow().getDecorView(), ctx.getString(R.string.splash_setting_weather));
			Intent pick = Program.next(splash);
			WeatherCityActivity cities = Program.open(pick, WeatherCityActivity.class);
			Program.findText(cities.getWindow().getDecorView(), "杭州").performClick();
			assertTrue(cities.isFinishing());
			shadowOf(splash).receiveResult(pick, shadowOf(cities).getResultCode(), null);
			final WeatherManager weather = WeatherManager.getInstance(ctx);
			Settings.await("weather", new Callable<Boolean>() {
				public Boolean call() {
					return weather.loadWeather() != null;
				}
			});

			WeatherCity city = weather.getCurrentCity();
			assertEquals("杭州", city.getNameCn());
			LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
			ShadowLooper.idleMainLooper();
			assertEquals(temperature(city.getAreaId()) + "°C", text(start, R.id.weather_degree));
			assertTrue(text(start, R.id.wind_direct).startsWith("杭州 小雨 东风"));
			Program.behindCheck(start); // then hands on, behind the copy check

			// 理财项目要先注册理财：点它只说明，注册按钮打开理财的注册页
			Program.clickItem(splash.getWindow().getDecorView(), ctx.getString(R.string.splash_setting_invest_project));
			Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
					ctx.getString(R.string.splash_setting_register)).performClick();
			LicaifanActivity invest = Program.open(Program.next(splash), LicaifanActivity.class);
			assertEquals(LicaifanApi.getRegisterChannelUrl(ctx),
					shadowOf((WebView) invest.findViewById(R.id.web_view)).getLastLoadedUrl());
			assertEquals(4, LogicFactory.getSplashLogic(ctx).getCurrentSplashSetting().getId());

			// 使用天数：第一笔记录在四天前
			Program.clickItem(splash.getWindow().getDecorView(), ctx.getString(R.string.splash_setting_use_time));
			assertEquals(6, LogicFactory.getSplashLogic(ctx).getCurrentSplashSetting().getId());
			Account account = LogicFactory.getAccountLogic(ctx).getDefaultAccount();
			AccountRecord record = new AccountRecord();
			record.setCategory(LogicFactory.getCategoryLogic(ctx).listCategoriesByType(0).get(0));
			record.setName(record.getCategory().getName());
			record.setMoney(12);
			record.setAccount(account);
			record.setCurrencySign(account.getCurrency());
			record.setAccountBookId(LogicFactory.getAccountBookLogic(ctx).getCurrentAccountBook().getId());
			record.setOccurAt(System.currentTimeMillis() - 4 * 24 * 3600 * 1000L);
			LogicFactory.getAccountRecordLogic(ctx).updateRecord(record, true);
			start = Robolectric.buildActivity(LoginActivity.class).setup().get();
			ShadowLooper.idleMainLooper();
			assertEquals("5", text(start, R.id.days));
			assertEquals(ctx.getString(R.string.splash_setting_use_time_desc, 1), text(start, R.id.text));
		} finally {
			server.stop(0);
		}
	}

	private static String temperature(String cityId) {
		int sum = 0;
		for (char c : cityId.toCharArray()) {
			sum += c - '0';
		}
		return String.valueOf(sum);
	}

	@Test
	public void firstRunGuideShowsOnFirstStartOnly() {
		HomeActivity home = Program.startHome();
		List<String> started = new ArrayList<String>();
		for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
			started.add(i.getComponent().getClassName());
		}
		assertTrue(started.toString(), started.contains(HomeMaskGuideActivity.class.getName()));
		assertTrue(started.contains(FreshGuideActivity.class.getName()));
		Program.open(new Intent(home, FreshGuideActivity.class), FreshGuideActivity.class);

		HomeActivity again = Program.startHome();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void aboutChecksForUpdatesAndHidesTheDebugScreen() {
		HomeActivity home = Settings.startHome();
		// 分享到微信朋友圈：这里没有微信，消息发不出去，也不打开别的界面，不弹对话框、不出提示
		int toasts = ShadowToast.shownToastCount();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Settings.clickMoreMenu(home, home.getString(R.string.text_share));
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertSame(dialog, ShadowDialog.getLatestDialog());
		Settings.clickMoreMenu(home, home.getString(R.string.about_title));
		AboutActivity about = Program.open(Program.next(home), AboutActivity.class);
		assertEquals("1.0", text(about, R.id.version));

		about.findViewById(R.id.check_update).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(about.getString(R.string.text_lastest_version), Settings.toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		View icon = about.findViewById(R.id.app_icon);
		for (int i = 0; i < 9; i++) {
			icon.performClick();
			ShadowLooper.idleMainLooper();
		}
		assertNull(shadowOf(about).getNextStartedActivity());
		icon.performClick();
		DebugActivity debug = Program.open(Program.next(about), DebugActivity.class);
		debug.findViewById(R.id.debug_setting_config).performClick();
		assertNotNull(Program.open(Program.next(debug), SettingConfigActivity.class));
	}

	@Test
	public void feedbackIsMailedWithTheContact() {
		HomeActivity home = Settings.startHome();
		Settings.clickMoreMenu(home, home.getString(R.string.model_name_feedback));
		FeedbackActivity feedback = Program.open(Program.next(home), FeedbackActivity.class);
		feedback.findViewById(R.id.ok).performClick();
		assertEquals(feedback.getString(R.string.feedback_empty_content), Settings.toast());
		assertNull(shadowOf(feedback).getNextStartedActivity());

		((TextView) feedback.findViewById(R.id.content)).setText("Charts are slow");
		((TextView) feedback.findViewById(R.id.contact)).setText("me@mail.example");
		feedback.findViewById(R.id.ok).performClick();
		Intent chooser = Program.next(feedback);
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:" + Constants.FEEDBACK_EMAIL, mail.getDataString());
		assertEquals("Charts are slow\n\nContact: me@mail.example", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(feedback.isFinishing());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Titles of the modules on every page of the home grid. */
	static List<String> homeModules(HomeActivity home) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
		List<String> titles = new ArrayList<String>();
		for (int p = 0; p < pager.getAdapter().getCount(); p++) {
			pager.setCurrentItem(p, false);
			ShadowLooper.idleMainLooper();
			for (int c = 0; c < pager.getChildCount(); c++) {
				if (pager.getChildAt(c) instanceof GridView) {
					GridView grid = (GridView) pager.getChildAt(c);
					for (int i = 0; i < grid.getAdapter().getCount(); i++) {
						String title = ((AppModel) grid.getAdapter().getItem(i)).getTitle();
						if (!titles.contains(title)) {
							titles.add(title);
						}
					}
				}
			}
		}
		return titles;
	}

	/** Clicks the view with the given id in the row of the list that shows the text. */
	static void clickInRow(ListView list, String text, int id) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (Program.findText(row, text) != null) {
				row.findViewById(id).performClick();
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no row shows " + text);
	}
}

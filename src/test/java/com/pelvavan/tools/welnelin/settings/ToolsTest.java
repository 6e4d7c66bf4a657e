package com.pelvavan.tools.welnelin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.PlaceActivity;
import com.pelvavan.tools.welnelin.ui.common.ChineseNumberActivity;
import com.pelvavan.tools.welnelin.ui.common.KuaidiSearchActivity;
import com.pelvavan.tools.welnelin.ui.common.ModelManagerActivity;
import com.pelvavan.tools.welnelin.ui.partner.PartnerActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The tools: express-parcel lookup against a local parcel server, places, and under a Chinese
 * locale the loan partner page and the capital numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	private Context ctx;

	@Before
	public void setUp() throws Exception {
		Settings.freshInstall();
		ctx = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		Program.deleteDatabase();
		System.clearProperty("welnelin.kuaidi.root");
		System.clearProperty("welnelin.haodai.url");
	}

	@Test
	public void expressLookupShowsTheRoute() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// ?com=<公司>&nu=<单号>&show=0&muti=1&order=asc&id=<key>：按时间先后的路线
				String com = null;
				String nu = null;
				for (String pair : exchange.getRequestURI().getQuery().split("&")) {
					String[] kv = pair.split("=");
					if (kv[0].equals("com")) {
						com = kv[1];
					} else if (kv[0].equals("nu")) {
						nu = kv[1];
					}
				}
				Settings.answer(exchange, "{\"status\":\"1\",\"data\":[" + step("08:00", com + " picked up " + nu) + ","
						+ step("18:00", nu + " delivered") + "]}");
			}
		});
		server.start();
		try {
			System.setProperty("welnelin.kuaidi.root", "http://127.0.0.1:" + server.getAddress().getPort());
			Settings.startHome();
			// 程序里没有打开快递查询的入口：像系统打开一个界面那样打开它
			KuaidiSearchActivity kuaidi = Robolectric.buildActivity(KuaidiSearchActivity.class).setup().get();
			kuaidi.findViewById(R.id.bottom_btn_search).performClick();
			assertEquals(kuaidi.getString(R.string.kuaidi_empty_num), Settings.toast());

			kuaidi.findViewById(R.id.kuaidi_com).performClick();
			AlertDialog companies = ShadowAlertDialog.getLatestAlertDialog();
			Program.clickItem(companies.getWindow().getDecorView(), kuaidi.getString(R.string.kd_yunda));
			assertEquals(kuaidi.getString(R.string.kd_yunda), text(kuaidi.findViewById(R.id.kuaidi_com)));
			((EditText) kuaidi.findViewById(R.id.kuaidi_num)).setText("YD1234");
			kuaidi.findViewById(R.id.bottom_btn_search).performClick();
			final TextView result = (TextView) kuaidi.findViewById(R.id.result);
			Settings.await("route", new Callable<Boolean>() {
				public Boolean call() {
					return result.getText().length() > 0;
				}
			});
			assertEquals("2026-03-01 08:00:yunda picked up YD1234\n\n2026-03-01 18:00:YD1234 delivered", text(result));
		} finally {
			server.stop(0);
		}
	}

	private static String step(String time, String context) {
		return "{\"time\":\"2026-03-01 " + time + "\",\"context\":\"" + context + "\"}";
	}

	@Test
	public void placesAreAddedFromTheModuleList() {
		HomeActivity home = Settings.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_manager));
		ModelManagerActivity manager = Program.open(Program.next(home), ModelManagerActivity.class);
		Program.clickItem(manager.getWindow().getDecorView(), home.getString(R.string.dialog_title_address));
		PlaceActivity places = Program.open(Program.next(manager), PlaceActivity.class);
		GridView grid = (GridView) places.findViewById(R.id.grid);
		int before = grid.getAdapter().getCount();

		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		saveName("");
		assertEquals(places.getString(R.string.toast_msg_address_empty_name), Settings.toast());
		assertEquals(before, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		saveName("Office");
		assertEquals(before + 1, grid.getAdapter().getCount());
		List<String> names = new ArrayList<String>();
		for (Place place : LogicFactory.getPlaceLogic(ctx).listPlaces()) {
			names.add(place.getName());
		}
		assertTrue(names.toString(), names.contains("Office"));
	}

	/** Types the place name into the open editor dialog and presses its save button. */
	private static void saveName(String name) {
		AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) editor.findViewById(R.id.address_name)).setText(name);
		editor.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void chineseLocaleOffersTheLoanPageAndCapitalNumbers() {
		System.setProperty("welnelin.haodai.url", "http://127.0.0.1:9/loan");
		HomeActivity home = Settings.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_loan));
		PartnerActivity loan = Program.open(Program.next(home), PartnerActivity.class);
		WebView web = (WebView) loan.findViewById(R.id.web_view);
		assertEquals("http://127.0.0.1:9/loan", shadowOf(web).getLastLoadedUrl());
		// 不同意合作方协议就离开
		clickDialogButton(loan.getString(R.string.btn_disagree));
		assertTrue(loan.isFinishing());
		loan = Program.open(loan.getIntent(), PartnerActivity.class);
		clickDialogButton(loan.getString(R.string.button_agree));
		assertFalse(loan.isFinishing());
		loan = Program.open(loan.getIntent(), PartnerActivity.class);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// 大写数字：首次使用时不在首页，从模块管理里打开
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_manager));
		ModelManagerActivity manager = Program.open(Program.next(home), ModelManagerActivity.class);
		Program.clickItem(manager.getWindow().getDecorView(), home.getString(R.string.chinese_number_search));
		ChineseNumberActivity numbers = Program.open(Program.next(manager), ChineseNumberActivity.class);
		GridView grid = (GridView) numbers.findViewById(R.id.grid);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			shown.append(text(grid.getAdapter().getView(i, null, grid).findViewById(R.id.big)));
		}
		assertEquals("零壹贰叁肆伍陆柒捌玖拾佰仟万亿", shown.toString());
	}

	private static void clickDialogButton(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		Program.findText(dialog.getWindow().getDecorView(), text).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}

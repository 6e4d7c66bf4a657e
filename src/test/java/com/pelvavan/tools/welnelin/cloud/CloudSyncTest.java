package com.pelvavan.tools.welnelin.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.Application;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.adapter.AccountBookAdapter;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdAuthActivity;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdAuthDetailActivity;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdDataListActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.user.LoginAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.PayActivity;
import com.pelvavan.tools.welnelin.ui.user.PaySuccessActivity;
import com.pelvavan.tools.welnelin.ui.user.UserCenterActivity;
import com.pelvavan.tools.welnelin.ui.user.VipProductActivity;
import com.welnelin.api.server.ApiServer;

/**
 * Cloud sync against the stand-in of the app's server, which keeps sync for VIP members.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

	private ApiServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		Cloud.freshInstall();
		server = ApiServer.start();
		System.setProperty("welnelin.api.root", server.getRoot());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		PayTask.setResultStatus(null);
		server.stop();
		System.clearProperty("welnelin.api.root");
		Program.deleteDatabase();
	}

	private DataMgrActivity openDataScreen(HomeActivity home) {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		return Cloud.open(home, DataMgrActivity.class);
	}

	private AccountRecord addRecord(String name, double money, Category category, Account account) throws Exception {
		AccountRecord r = new AccountRecord();
		r.setName(name);
		r.setMoney(money);
		r.setType(0);
		r.setCategory(category);
		r.setAccount(account != null ? account : LogicFactory.getAccountLogic(app).getDefaultAccount());
		r.setCurrencySign(r.getAccount().getCurrency());
		r.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		r.setOccurAt(System.currentTimeMillis());
		LogicFactory.getAccountRecordLogic(app).updateRecord(r, true);
		return r;
	}

	/** Presses the sync button of the data screen and waits for the sync to end. */
	private void sync(final DataMgrActivity dataMgr) {
		assertEquals(app.getString(R.string.sync_finish), Cloud.awaitToast(new Runnable() {
			public void run() {
				Cloud.click(dataMgr, R.id.backup);
			}
		}));
	}

	/** Buys the one-month VIP through the app's payment screens; the billing stand-in is set to paid by this test. */
	private void buyVip(DataMgrActivity dataMgr) {
		Cloud.click(dataMgr, R.id.avatar);
		UserCenterActivity centre = Cloud.open(dataMgr, UserCenterActivity.class);
		Cloud.click(centre, R.id.buy_vip);
		final VipProductActivity products = Cloud.open(centre, VipProductActivity.class);
		Cloud.await("products", new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) products.findViewById(R.id.list)).getAdapter() != null;
			}
		});
		Program.clickItem(products.getWindow().getDecorView(), "VIP会员一个月");
		PayActivity pay = Cloud.open(products, PayActivity.class);
		PayTask.setResultStatus("9000");
		Cloud.click(pay, R.id.generate_order);
		Cloud.awaitFinish(pay);
		PaySuccessActivity success = Cloud.open(pay, PaySuccessActivity.class);
		Cloud.await("VIP", new Callable<Boolean>() {
			public Boolean call() {
				return LogicFactory.getUserLogic(app).isVip();
			}
		});
		assertNotNull(success);
	}

	@Test
	public void syncIsForVipMembersAndAnUnpaidOrderKeepsItLocked() throws Exception {
		HomeActivity home = Program.startHome();
		// signed out, sync asks for the sign-in first
		DataMgrActivity signedOut = openDataScreen(home);
		assertEquals(app.getString(R.string.cloud_sync_user_not_login), Cloud.text(signedOut, R.id.cloud_status));
		Cloud.click(signedOut, R.id.backup);
		Cloud.open(signedOut, LoginAccountActivity.class);

		Cloud.signUp(server, "gus@mail.example", "secret1");
		addRecord("lunch", 12.5, null, null);
		final DataMgrActivity dataMgr = openDataScreen(home);
		assertEquals(app.getString(R.string.cloud_sync_vip_not_buy), Cloud.text(dataMgr, R.id.cloud_status));
		Cloud.click(dataMgr, R.id.backup);
		final VipProductActivity products = Cloud.open(dataMgr, VipProductActivity.class);
		Cloud.await("products", new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) products.findViewById(R.id.list)).getAdapter() != null;
			}
		});
		assertEquals(2, ((ListView) products.findViewById(R.id.list)).getAdapter().getCount());
		Program.clickItem(products.getWindow().getDecorView(), "VIP会员一年");
		final PayActivity pay = Cloud.open(products, PayActivity.class);
		assertEquals("VIP会员一年", Cloud.text(pay, R.id.name));
		// the billing stand-in answers unpaid
		assertEquals(app.getString(R.string.payment_failed, "4000"), Cloud.awaitToast(new Runnable() {
			public void run() {
				Cloud.click(pay, R.id.generate_order);
			}
		}));
		assertFalse(pay.isFinishing());
		assertTrue(pay.findViewById(R.id.generate_order).isEnabled());
		assertFalse(LogicFactory.getUserLogic(app).isVip());
		Cloud.click(dataMgr, R.id.backup);
		Cloud.open(dataMgr, VipProductActivity.class);
	}

	/** Another phone: the program's database and settings are gone, the user signs in on the data screen. */
	private DataMgrActivity anotherInstall(String email, String password) throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
		Program.deleteDatabase();
		Cloud.freshInstall();
		HomeActivity home = Program.startHome();
		DataMgrActivity dataMgr = openDataScreen(home);
		Cloud.click(dataMgr, R.id.avatar);
		LoginAccountActivity login = Cloud.open(dataMgr, LoginAccountActivity.class);
		Cloud.type(login, R.id.user_account, email);
		Cloud.type(login, R.id.user_password, password);
		Cloud.click(login, R.id.login);
		Cloud.awaitFinish(login);
		return Cloud.open(login, DataMgrActivity.class);
	}

	/** First sync of an install whose user has data in the cloud: the app asks, the user takes the cloud's. */
	private void firstSyncFromCloud(DataMgrActivity dataMgr, int cloudRecords) {
		Cloud.click(dataMgr, R.id.backup);
		Cloud.await("choice", new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.sync_cloud) != null;
			}
		});
		final Dialog choice = ShadowDialog.getLatestDialog();
		assertEquals(String.valueOf(cloudRecords), ((TextView) choice.findViewById(R.id.cloud_account_record_count)).getText().toString());
		assertEquals(app.getString(R.string.sync_finish), Cloud.awaitToast(new Runnable() {
			public void run() {
				choice.findViewById(R.id.sync_cloud).performClick();
			}
		}));
	}

	@Test
	public void syncMovesDataToAnotherInstallAndDeletionsToo() throws Exception {
		HomeActivity home = Program.startHome();
		Cloud.signUp(server, "hal@mail.example", "secret1");
		Category snacks = new Category("Pet care", 0);
		LogicFactory.getCategoryLogic(app).mergeCategories(null, snacks);
		Account wallet = new Account("Wallet", 0, 0, "CNY");
		LogicFactory.getAccountLogic(app).saveAccount(wallet);
		AccountRecord care = addRecord("Pet care", 12.5, snacks, wallet);
		AccountBook travel = new AccountBook("Travel", 1);
		LogicFactory.getAccountBookLogic(app).saveAccountBook(travel);
		Place market = new Place("Market");
		LogicFactory.getPlaceLogic(app).savePlace(market);
		Recurrent rent = new Recurrent();
		rent.copyFrom(care);
		rent.setAccountBook(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook());
		// every 3 days from today
		rent.setLoopType(0);
		rent.setLoopSize(3);
		rent.setAccordingTime(System.currentTimeMillis());
		rent.setLoopGapList(Arrays.asList(Long.valueOf(0)));
		assertTrue(LogicFactory.getRecurrentLogic(app).saveRecurrent(rent));
		AccountRecord loan = new AccountRecord();
		loan.setName("Loan to Ann");
		loan.setMoney(100);
		loan.setAccount(wallet);
		loan.setCurrencySign("CNY");
		loan.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		loan.setOccurAt(System.currentTimeMillis());
		assertTrue(LogicFactory.getWorkingFundLogic(app).addLoan(loan));
		DataMgrActivity dataMgr = openDataScreen(home);
		buyVip(dataMgr);
		sync(dataMgr);

		dataMgr = anotherInstall("hal@mail.example", "secret1");
		firstSyncFromCloud(dataMgr, 3);
		AccountRecord lunch = DAOFactory.getAccountRecordDAO(app).findByName("Pet care").get(0);
		assertEquals(12.5, lunch.getMoney(), 0);
		assertEquals(snacks.getUid(), lunch.getCategory().getUid());
		assertNotNull(LogicFactory.getCategoryLogic(app).getCategoryByNameAndType("Pet care", 0));
		assertEquals("Wallet", lunch.getAccount().getAlias());
		// the logic's "ByName" look-ups take the uid
		assertEquals("Travel", LogicFactory.getAccountBookLogic(app).getAccountBookByUid(travel.getUid()).getName());
		assertEquals("Market", LogicFactory.getPlaceLogic(app).getPlaceByUid(market.getUid()).getName());
		assertEquals(1, LogicFactory.getRecurrentLogic(app).getRecurrentCount());
		assertEquals(1, LogicFactory.getWorkingFundLogic(app).getWorkingFundCount());
		// bought on the first phone, the VIP record came along too
		assertEquals(1, DAOFactory.getAccountRecordDAO(app).findByName(app.getString(R.string.buy_vip_account_record_name)).size());

		LogicFactory.getAccountRecordLogic(app).setRecordEnabled(lunch.getId(), true);
		sync(dataMgr);

		dataMgr = anotherInstall("hal@mail.example", "secret1");
		firstSyncFromCloud(dataMgr, 2);
		assertTrue(DAOFactory.getAccountRecordDAO(app).findByName("Pet care").isEmpty());
		assertEquals("Wallet", LogicFactory.getAccountLogic(app).getAccountByUid(wallet.getUid()).getAlias());
	}

	/** What the web view of the app does with the third party's sign-in page: load it, keep its cookies. */
	private static void browse(WebView webView) throws Exception {
		String url = shadowOf(webView).getLastLoadedUrl();
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		CookieManager.getInstance().setCookie(url, page.getHeaderField("Set-Cookie"));
		page.getInputStream().close();
		shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
		ShadowLooper.idleMainLooper();
	}

	private AccountBookActivity openBooks(HomeActivity home) {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_home_account_book_mgr));
		final AccountBookActivity books = Cloud.open(home, AccountBookActivity.class);
		Cloud.await("books", new Callable<Boolean>() {
			public Boolean call() {
				return ((GridView) books.findViewById(R.id.list)).getAdapter().getCount() > 1;
			}
		});
		return books;
	}

	@Test
	public void thirdPartyDataComesAsItsOwnBook() throws Exception {
		HomeActivity home = Program.startHome();
		Cloud.signUp(server, "ivy@mail.example", "secret1");
		buyVip(openDataScreen(home));

		AccountBookActivity books = openBooks(home);
		GridView grid = (GridView) books.findViewById(R.id.list);
		grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.add_third_account_book).performClick();
		final ThirdDataListActivity sources = Cloud.open(books, ThirdDataListActivity.class);
		Cloud.await("third-party sources", new Callable<Boolean>() {
			public Boolean call() {
				return ((ListView) sources.findViewById(R.id.list)).getAdapter() != null;
			}
		});
		Program.clickItem(sources.getWindow().getDecorView(), "淘宝");
		ThirdAuthActivity auth = Cloud.open(sources, ThirdAuthActivity.class);
		browse((WebView) auth.findViewById(R.id.web_view));
		Cloud.awaitFinish(auth);
		Cloud.returnResult(sources, auth);
		// the list syncs at once; the cloud now holds the source's book, so the app asks first
		Cloud.await("choice", new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.sync_local_cloud) != null;
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.sync_local_cloud).performClick();
		Cloud.awaitFinish(sources);

		books = openBooks(home);
		grid = (GridView) books.findViewById(R.id.list);
		int taobao = -1;
		for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) {
			if ("淘宝".equals(((AccountBook) grid.getAdapter().getItem(i)).getName())) {
				taobao = i;
			}
		}
		assertEquals(11, ((AccountBook) grid.getAdapter().getItem(taobao)).getDataType());
		((AccountBookAdapter) grid.getAdapter()).showActionView(taobao);
		grid.getAdapter().getView(taobao, null, grid).findViewById(R.id.action_show_third_auth).performClick();
		final ThirdAuthDetailActivity detail = Cloud.open(books, ThirdAuthDetailActivity.class);
		Cloud.await("auth info", new Callable<Boolean>() {
			public Boolean call() {
				return "立即同步".equals(Cloud.text(detail, R.id.third_sync));
			}
		});
		assertEquals("淘宝", Cloud.text(detail, R.id.third_data_name));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.remove_auth).getVisibility());
		Cloud.click(detail, R.id.remove_auth);
		Cloud.awaitFinish(detail);

		final ThirdAuthDetailActivity again = Program.open(detail.getIntent(), ThirdAuthDetailActivity.class);
		Cloud.await("no auth", new Callable<Boolean>() {
			public Boolean call() {
				return "尚未授权".equals(Cloud.text(again, R.id.last_sync_time));
			}
		});
	}
}

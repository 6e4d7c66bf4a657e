package com.pelvavan.tools.welnelin.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Application;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.TalmeLioActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.TalmeLioFileActivity;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.talmelio.AuthActivity;
import com.talmelio.Disk;
import com.talmelio.FileInfo;
import com.talmelio.server.DiskServer;

/**
 * Backup to the network disk the data screen offers (Baidu), against the stand-in of its server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiskTest {

	private DiskServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		Cloud.freshInstall();
		server = DiskServer.start();
		System.setProperty("welnelin.disk.root", server.getRoot());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("welnelin.disk.root");
		Program.deleteDatabase();
	}

	/** What the sign-in web view does: load the disk's page, follow it back to the app's callback. */
	private static void signIn(WebView webView) throws Exception {
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
		page.setInstanceFollowRedirects(false);
		String callback = page.getHeaderField("Location");
		page.disconnect();
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback);
		ShadowLooper.idleMainLooper();
	}

	private FileInfo awaitFiles(final ListView list, final int count) {
		Cloud.await(count + " files", new Callable<Boolean>() {
			public Boolean call() {
				// the list has a header row
				return list.getAdapter().getCount() == count + 1;
			}
		});
		return count == 0 ? null : (FileInfo) list.getItemAtPosition(1);
	}

	@Test
	public void bindUploadListRestoreDelete() throws Exception {
		HomeActivity home = Program.startHome();
		AccountRecord r = new AccountRecord();
		r.setName("lunch");
		r.setMoney(12.5);
		r.setType(0);
		r.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		r.setAccount(LogicFactory.getAccountLogic(app).getDefaultAccount());
		r.setCurrencySign(r.getAccount().getCurrency());
		r.setOccurAt(System.currentTimeMillis());
		LogicFactory.getAccountRecordLogic(app).updateRecord(r, true);

		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		DataMgrActivity dataMgr = Cloud.open(home, DataMgrActivity.class);
		Cloud.click(dataMgr, R.id.field_web_disk);
		AuthActivity auth = Cloud.open(dataMgr, AuthActivity.class);
		signIn((WebView) auth.findViewById(R.id.web_view));
		Cloud.awaitFinish(auth);
		Cloud.returnResult(dataMgr, auth);
		assertEquals(app.getString(R.string.talmelio_grant_success), Cloud.toast());

		final TalmeLioFileActivity disk = Cloud.open(dataMgr, TalmeLioFileActivity.class);
		final ListView list = (ListView) disk.findViewById(R.id.list);
		awaitFiles(list, 0);
		final TextView quota = (TextView) disk.findViewById(R.id.web_disk_info);
		final String empty = app.getString(R.string.sync_web_disk_info, CommonUtils.formatFileSize(0),
				CommonUtils.formatFileSize(2L * 1024 * 1024 * 1024));
		Cloud.await("quota", new Callable<Boolean>() {
			public Boolean call() {
				return empty.equals(quota.getText().toString());
			}
		});

		// back up and upload
		Cloud.click(disk, R.id.backup);
		FileInfo file = awaitFiles(list, 1);
		assertTrue(file.getName().startsWith("welnelin_"));
		assertTrue(file.getByteSize() > 0);
		assertEquals(CommonUtils.formatFileSize(file.getByteSize()),
				((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.size)).getText().toString());

		// the record goes, the backup on the disk brings it back
		LogicFactory.getAccountRecordLogic(app).setRecordEnabled(r.getId(), true);
		assertTrue(DAOFactory.getAccountRecordDAO(app).findByName("lunch").isEmpty());
		list.performItemClick(null, 1, 0);
		Cloud.clickInDialog(R.string.button_restore);
		Cloud.await("download", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog().isShowing()
						&& Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
								app.getString(R.string.button_yes)) != null;
			}
		});
		Cloud.clickInDialog(R.string.button_yes);
		Cloud.await("restore", new Callable<Boolean>() {
			public Boolean call() {
				return !DAOFactory.getAccountRecordDAO(app).findByName("lunch").isEmpty();
			}
		});

		list.performItemClick(null, 1, 0);
		Cloud.clickInDialog(R.string.button_delete);
		awaitFiles(list, 0);
		assertEquals(app.getString(R.string.sync_file_delete_success, file.getName(),
				CommonUtils.formatFileSize(file.getByteSize())), Cloud.toast());

		// unbinding forgets the sign-in: the disk asks for it again
		Cloud.click(disk, R.id.btn_menu_more);
		Program.clickItem(disk.getWindow().getDecorView(), app.getString(R.string.sync_action_unbind));
		assertTrue(disk.isFinishing());
		Cloud.click(dataMgr, R.id.field_web_disk);
		Cloud.open(dataMgr, AuthActivity.class);
	}

	private static String bindState(ListView disks, int position) {
		return ((TextView) disks.getAdapter().getView(position, null, disks).findViewById(R.id.bind_state)).getText()
				.toString();
	}

	@Test
	public void diskChoiceScreenBindsBacksUpAndUnbinds() throws Exception {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		DataMgrActivity dataMgr = Cloud.open(home, DataMgrActivity.class);
		Cloud.click(dataMgr, R.id.btn_menu_more);
		Program.clickItem(dataMgr.getWindow().getDecorView(), "网盘备份");
		final TalmeLioActivity choice = Cloud.open(dataMgr, TalmeLioActivity.class);
		final ListView disks = (ListView) choice.findViewById(R.id.list);
		assertEquals(2, disks.getAdapter().getCount());
		assertEquals(app.getString(R.string.baidu_disk), ((Disk) disks.getItemAtPosition(0)).getName());
		assertEquals(app.getString(R.string.sync_state_unbinded), bindState(disks, 0));

		disks.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		AuthActivity auth = Cloud.open(choice, AuthActivity.class);
		signIn((WebView) auth.findViewById(R.id.web_view));
		Cloud.awaitFinish(auth);
		Cloud.returnResult(choice, auth);
		assertEquals(app.getString(R.string.sync_state_binded), bindState(disks, 0));

		// back up to the disk from its menu: a local backup is made and uploaded
		assertEquals(app.getString(R.string.sync_success), Cloud.awaitToast(new Runnable() {
			public void run() {
				disks.performItemClick(null, 0, 0);
				ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
			}
		}));
		disks.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		TalmeLioFileActivity files = Cloud.open(choice, TalmeLioFileActivity.class);
		awaitFiles((ListView) files.findViewById(R.id.list), 1);

		disks.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		assertEquals(app.getString(R.string.sync_state_unbinded), bindState(disks, 0));
	}
}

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

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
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
 * Backup to the network disks the data screen offers (Baidu, Sina VDisk), against the stand-in of their
 * servers.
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

	/** A record "lunch" in the current account book, the one the backups carry. */
	private AccountRecord addRecord() throws Exception {
		AccountRecord r = new AccountRecord();
		r.setName("lunch");
		r.setMoney(12.5);
		r.setType(0);
		r.setAccountBookId(LogicFactory.getAccountBookLogic(app).getCurrentAccountBook().getId());
		r.setAccount(LogicFactory.getAccountLogic(app).getDefaultAccount());
		r.setCurrencySign(r.getAccount().getCurrency());
		r.setOccurAt(System.currentTimeMillis());
		LogicFactory.getAccountRecordLogic(app).updateRecord(r, true);
		return r;
	}

	/** Waits until the disk screen's header shows the bytes used of the disk's 2 GB. */
	private void awaitQuota(TalmeLioFileActivity disk, long used) {
		final TextView quota = (TextView) disk.findViewById(R.id.web_disk_info);
		final String expected = app.getString(R.string.sync_web_disk_info, CommonUtils.formatFileSize(used),
				CommonUtils.formatFileSize(2L * 1024 * 1024 * 1024));
		Cloud.await("quota", new Callable<Boolean>() {
			public Boolean call() {
				return expected.equals(quota.getText().toString());
			}
		});
	}

	/**
	 * With the list showing count files: the record goes, the first file on the disk brings it
	 * back; then that file is deleted.
	 */
	private void restoreThenDelete(ListView list, int count, AccountRecord r) {
		FileInfo file = (FileInfo) list.getItemAtPosition(1);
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
		awaitFiles(list, count - 1);
		assertEquals(app.getString(R.string.sync_file_delete_success, file.getName(),
				CommonUtils.formatFileSize(file.getByteSize())), Cloud.toast());
	}

	@Test
	public void bindUploadListRestoreDelete() throws Exception {
		HomeActivity home = Program.startHome();
		AccountRecord r = addRecord();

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
		awaitQuota(disk, 0);

		// back up and upload
		Cloud.click(disk, R.id.backup);
		FileInfo file = awaitFiles(list, 1);
		assertTrue(file.getName().startsWith("welnelin_"));
		assertTrue(file.getByteSize() > 0);
		assertEquals(CommonUtils.formatFileSize(file.getByteSize()),
				((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.size)).getText().toString());

		// the record goes, the backup on the disk brings it back
		restoreThenDelete(list, 1, r);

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

	/** Home, data centre, ⋮, network-disk backup: the screen of the disks on offer. */
	private static TalmeLioActivity openDiskChoice() {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		DataMgrActivity dataMgr = Cloud.open(home, DataMgrActivity.class);
		Cloud.click(dataMgr, R.id.btn_menu_more);
		Program.clickItem(dataMgr.getWindow().getDecorView(), "网盘备份");
		return Cloud.open(dataMgr, TalmeLioActivity.class);
	}

	/** Opens the menu of the disk at the given position of the choice screen and picks an item. */
	private static void diskMenu(ListView disks, int position, int item) {
		disks.performItemClick(null, position, position);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
	}

	@Test
	public void diskChoiceScreenBindsBacksUpAndUnbinds() throws Exception {
		final TalmeLioActivity choice = openDiskChoice();
		final ListView disks = (ListView) choice.findViewById(R.id.list);
		assertEquals(2, disks.getAdapter().getCount());
		assertEquals(app.getString(R.string.baidu_disk), ((Disk) disks.getItemAtPosition(0)).getName());
		assertEquals(app.getString(R.string.sync_state_unbinded), bindState(disks, 0));

		diskMenu(disks, 0, 0);
		AuthActivity auth = Cloud.open(choice, AuthActivity.class);
		signIn((WebView) auth.findViewById(R.id.web_view));
		Cloud.awaitFinish(auth);
		Cloud.returnResult(choice, auth);
		assertEquals(app.getString(R.string.sync_state_binded), bindState(disks, 0));

		// back up to the disk from its menu: a local backup is made and uploaded
		assertEquals(app.getString(R.string.sync_success), Cloud.awaitToast(new Runnable() {
			public void run() {
				diskMenu(disks, 0, 0);
			}
		}));
		diskMenu(disks, 0, 1);
		TalmeLioFileActivity files = Cloud.open(choice, TalmeLioFileActivity.class);
		awaitFiles((ListView) files.findViewById(R.id.list), 1);

		diskMenu(disks, 0, 2);
		assertEquals(app.getString(R.string.sync_state_unbinded), bindState(disks, 0));
	}

	/** Types the account and password into the VDisk sign-in dialog and presses bind. */
	private static void signInToVDisk(AlertDialog dialog, String password) {
		((EditText) dialog.findViewById(R.id.name)).setText("reader@example.com");
		((EditText) dialog.findViewById(R.id.password)).setText(password);
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
	}

	@Test
	public void sinaVDiskBindsUploadsListsRestoresAndDeletes() throws Exception {
		server.addVDiskAccount("reader@example.com", "secret");
		final TalmeLioActivity choice = openDiskChoice();
		AccountRecord r = addRecord();
		final ListView disks = (ListView) choice.findViewById(R.id.list);
		assertEquals(app.getString(R.string.disk_name_sina), ((Disk) disks.getItemAtPosition(1)).getName());

		// a wrong password is refused, the account's own binds
		diskMenu(disks, 1, 0);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.sync_bind_failure), Cloud.awaitToast(new Runnable() {
			public void run() {
				signInToVDisk(dialog, "wrong");
			}
		}));
		assertEquals(app.getString(R.string.sync_state_unbinded), bindState(disks, 1));
		signInToVDisk(dialog, "secret");
		Cloud.await("bind", new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.sync_state_binded).equals(bindState(disks, 1));
			}
		});

		// two backups uploaded from the disk's menu (backup names are made to the second)
		for (int i = 0; i < 2; i++) {
			Thread.sleep(1000);
			assertEquals(app.getString(R.string.sync_success), Cloud.awaitToast(new Runnable() {
				public void run() {
					diskMenu(disks, 1, 0);
				}
			}));
		}
		diskMenu(disks, 1, 1);
		TalmeLioFileActivity files = Cloud.open(choice, TalmeLioFileActivity.class);
		ListView list = (ListView) files.findViewById(R.id.list);
		awaitFiles(list, 2);
		awaitQuota(files, ((FileInfo) list.getItemAtPosition(1)).getByteSize()
				+ ((FileInfo) list.getItemAtPosition(2)).getByteSize());

		restoreThenDelete(list, 2, r);
	}
}

package com.pelvavan.tools.welnelin.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.pelvavan.tools.welnelin.Manifest;
import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.ui.common.RestoreActivity;

/**
 * Another app reading and writing records through WelneLinContentProvider (content://welnelin).
 */
@RunWith(RobolectricTestRunner.class)
public class ContentProviderTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** The app keeps its database open for the process: drop it so each test is a first start. */
	@After
	public void tearDown() {
		SQLiteDatabase db = DAOFactory.getAccountRecordDAO(app).getDatabase();
		db.close();
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Test
	public void appsHoldingTheMoneyPermissionsReadAndInsertRecords() {
		Program.startHome();
		// Android lets only callers holding these permissions read or write (the provider adds no check of its own)
		ProviderInfo provider = app.getPackageManager().resolveContentProvider("welnelin", 0);
		assertTrue(provider.exported);
		assertEquals(Manifest.permission.READ_MONEY, provider.readPermission);
		assertEquals(Manifest.permission.WRITE_MONEY, provider.writePermission);

		ContentResolver resolver = app.getContentResolver();
		ContentValues taxi = new ContentValues();
		taxi.put("name", "Taxi");
		taxi.put("money", 23.0);
		Uri save = Uri.parse("content://welnelin/accountrecord/save");
		assertEquals(save, resolver.insert(save, taxi));
		// a record without a name is refused
		ContentValues nameless = new ContentValues();
		nameless.put("money", 5.0);
		assertNull(resolver.insert(save, nameless));
		// nor one without money
		ContentValues moneyless = new ContentValues();
		moneyless.put("name", "Bus");
		assertNull(resolver.insert(save, moneyless));

		Cursor records = resolver.query(Uri.parse("content://welnelin/accountrecord/all"), null, null, null, null);
		assertEquals(1, records.getCount());
		records.moveToFirst();
		assertEquals("Taxi", records.getString(records.getColumnIndex("name")));
		assertEquals(23.0, records.getDouble(records.getColumnIndex("price")), 0);
		records.close();

		Calendar now = Calendar.getInstance();
		Cursor sum = resolver.query(Uri.parse("content://welnelin/accountrecord/sum?year=" + now.get(Calendar.YEAR)
				+ "&month=" + now.get(Calendar.MONTH)), null, null, null, null);
		assertTrue(sum.moveToFirst());
		assertEquals(0, sum.getInt(0));
		assertEquals(23.0, sum.getDouble(1), 0);
		sum.close();

		assertEquals(7, resolver.query(Uri.parse("content://welnelin/account/all"), null, null, null, null).getCount());
		assertNull(resolver.query(Uri.parse("content://welnelin/unknown"), null, null, null, null));
	}

	@Test
	public void aRestoreRequestOpensTheRestoreScreenWithTheFile() {
		Program.startHome();
		app.getContentResolver().query(Uri.parse("content://welnelin/data/restore?file=/sdcard/WelneLin/backup/old.sryx"),
				null, null, null, null);
		ShadowLooper.idleMainLooper();
		Intent restore = shadowOf(app).getNextStartedActivity();
		assertEquals(RestoreActivity.class.getName(), restore.getComponent().getClassName());
		assertEquals("/sdcard/WelneLin/backup/old.sryx", restore.getStringExtra("file"));
	}
}

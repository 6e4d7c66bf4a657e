package com.pelvavan.tools.welnelin.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentActivity;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentAlarmActivity;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentEditActivity;

@RunWith(RobolectricTestRunner.class)
public class RecurrentTest {

	@After
	public void tearDown() throws Exception {
		Plans.reset();
	}

	/** A daily payout set to add itself: when its time comes the alarm books the record. */
	@Test
	public void dueRecurrentIsBookedByTheAlarm() throws Exception {
		HomeActivity home = Plans.startHome();
		RecurrentEditActivity edit = newPayout(home);
		((TextView) edit.findViewById(R.id.category_name)).setText("Rent");
		money(edit, R.id.five, R.id.zero);
		pick(edit, R.id.select_repeat_type, 3);
		pick(edit, R.id.method, 1);
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals(edit.getString(R.string.inde_save_success), Plans.toast());

		List<Recurrent> saved = LogicFactory.getRecurrentLogic(home).listRecurrents();
		assertEquals(1, saved.size());
		Recurrent rent = saved.get(0);
		assertEquals(3, rent.getLoopType());
		assertTrue(rent.getAlarmTime() > System.currentTimeMillis());
		// opened again for editing, its month/day field shows today, not the daily time as a month
		RecurrentEditActivity again = Program.open(new Intent(home, RecurrentEditActivity.class)
				.putExtra("extra_key_cyclic_task", rent), RecurrentEditActivity.class);
		Calendar today = Calendar.getInstance();
		assertEquals(again.getString(R.string.wheel_month_day, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
				((TextView) again.findViewById(R.id.month_day)).getText().toString());

		// the time comes: the task is due and Android fires the alarm the engine set
		DAOFactory.getRecurrentDAO(home).setNextRun(rent.getId(), System.currentTimeMillis() - 1000);
		fireAlarm(home);

		List<AccountRecord> records = Plans.records(home);
		assertEquals(1, records.size());
		assertEquals("Rent", records.get(0).getName());
		assertEquals(50, records.get(0).getMoney(), 0.001);
		assertTrue(DAOFactory.getRecurrentDAO(home).findById(rent.getId()).getAlarmTime() > System.currentTimeMillis());
		NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(nm).getNotification(106));

		// an entry without an account shows no account name, also in a row recycled from one with an account
		Recurrent gift = DAOFactory.getRecurrentDAO(home).findById(rent.getId());
		gift.setUid(null);
		gift.setCategoryName("Gift");
		gift.setAccount(null);
		DAOFactory.getRecurrentDAO(home).insert(gift);
		RecurrentActivity list = Program.open(new Intent(home, RecurrentActivity.class), RecurrentActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.list);
		int rentRow = ((Recurrent) rows.getItemAtPosition(0)).getCategoryName().equals("Rent") ? 0 : 1;
		View recycled = rows.getAdapter().getView(rentRow, null, rows);
		assertFalse(((TextView) recycled.findViewById(R.id.account_name)).getText().toString().isEmpty());
		recycled = rows.getAdapter().getView(1 - rentRow, recycled, rows);
		assertEquals("", ((TextView) recycled.findViewById(R.id.account_name)).getText().toString());
	}

	/** A daily payout set to remind: its alarm posts a notice that opens the alarm screen, where saving books it. */
	@Test
	public void dueReminderIsBookedOnTheAlarmScreen() throws Exception {
		HomeActivity home = Plans.startHome();
		RecurrentEditActivity edit = newPayout(home);
		edit.findViewById(R.id.btn_save).performClick();
		assertEquals(edit.getString(R.string.toast_msg_repeat_category_name), Plans.toast());
		assertEquals(0, LogicFactory.getRecurrentLogic(home).listRecurrents().size());

		((TextView) edit.findViewById(R.id.category_name)).setText("Phone");
		money(edit, R.id.three, R.id.zero);
		pick(edit, R.id.select_repeat_type, 3);
		edit.findViewById(R.id.btn_save).performClick();
		Recurrent phone = LogicFactory.getRecurrentLogic(home).listRecurrents().get(0);
		assertEquals(2, phone.getMethod());

		DAOFactory.getRecurrentDAO(home).setNextRun(phone.getId(), System.currentTimeMillis() - 1000);
		fireAlarm(home);
		assertEquals(0, Plans.records(home).size());
		NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(nm).getNotification(106);
		assertNotNull(notice);
		Intent open = shadowOf(notice.contentIntent).getSavedIntent();
		LoginActivity login = Program.open(open, LoginActivity.class);
		RecurrentAlarmActivity alarm = Program.open(Program.behindCheck(login), RecurrentAlarmActivity.class);
		assertEquals("Phone", ((TextView) alarm.findViewById(R.id.category_name)).getText().toString());
		money(alarm, R.id.change, R.id.three, R.id.five);
		alarm.findViewById(R.id.btn_save).performClick();

		List<AccountRecord> records = Plans.records(home);
		assertEquals(1, records.size());
		assertEquals("Phone", records.get(0).getName());
		assertEquals(35, records.get(0).getMoney(), 0.001);
		assertTrue(alarm.isFinishing());
	}

	static RecurrentEditActivity newPayout(HomeActivity home) {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.menu_text_repeat_task_list));
		RecurrentActivity list = Program.open(Program.next(home), RecurrentActivity.class);
		list.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(list.getWindow().getDecorView(), list.getString(R.string.menu_text_cyclic_payout));
		return Program.open(Program.next(list), RecurrentEditActivity.class);
	}

	static void money(android.app.Activity a, int... keys) {
		a.findViewById(R.id.money).performClick();
		Dialog calc = ShadowDialog.getLatestDialog();
		for (int key : keys) {
			calc.findViewById(key).performClick();
		}
		calc.findViewById(R.id.ok).performClick();
	}

	static void pick(android.app.Activity a, int spinner, int position) {
		a.findViewById(spinner).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Sends the alarm the engine scheduled last, as AlarmManager does when its time comes. */
	static void fireAlarm(Context c) throws Exception {
		AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertNotNull("no alarm set", alarm);
		alarm.operation.send();
		ShadowLooper.idleMainLooper();
	}
}

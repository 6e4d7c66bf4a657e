package com.pelvavan.tools.welnelin.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IBillLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.bill.BillActivity;
import com.pelvavan.tools.welnelin.ui.bill.CrateBillActivity;

import kankan.wheel.widget.time.DateCtrl;

@RunWith(RobolectricTestRunner.class)
public class BillTest {

	@After
	public void tearDown() throws Exception {
		Plans.reset();
	}

	/** Bill module: this month's bill from the menu, shown unread; opening it marks it read and lists its records. */
	@Test
	public void monthBillListsItsRecords() throws Exception {
		HomeActivity home = Plans.startHome();
		Category cat = LogicFactory.getCategoryLogic(home).listCategoriesByType(0).get(0);
		long now = System.currentTimeMillis();
		Plans.saveRecord(home, 0, cat, 30, now);
		Plans.saveRecord(home, 0, cat, 12.5, now);

		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_bill));
		BillActivity bills = Program.open(Program.next(home), BillActivity.class);
		menu(bills, R.string.menu_text_create_this_month_bill);

		IBillLogic logic = LogicFactory.getBillLogic(home);
		assertEquals(1, logic.getTipCount());
		Bill bill = logic.listBills().get(0);
		View row = (View) Program.findText(bills.findViewById(R.id.list), bill.getName()).getParent().getParent();
		assertEquals(bills.getString(R.string.bill_unread), ((TextView) row.findViewById(R.id.state)).getText().toString());

		Program.clickItem(bills.findViewById(R.id.list), bill.getName());
		assertEquals(0, logic.getTipCount());
		AccountRecordActivity records = Program.open(Program.next(bills), AccountRecordActivity.class);
		Plans.settle();
		assertEquals(records.getString(R.string.account_record_unit, 2),
				((TextView) records.findViewById(R.id.total_count)).getText().toString());
		assertEquals(records.getString(R.string.account_record_header_payout_and_income, "42.50", "0.00"),
				((TextView) records.findViewById(R.id.payout_and_income)).getText().toString());
	}

	/** A custom period without records is refused with a message; widened to a year back it makes a bill. */
	@Test
	public void customBillNeedsRecordsInItsPeriod() throws Exception {
		HomeActivity home = Plans.startHome();
		Category cat = LogicFactory.getCategoryLogic(home).listCategoriesByType(0).get(0);
		Plans.saveRecord(home, 0, cat, 30, System.currentTimeMillis() - 60000);
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_bill));
		BillActivity bills = Program.open(Program.next(home), BillActivity.class);
		menu(bills, R.string.bill_add_custom);
		CrateBillActivity editor = Program.open(Program.next(bills), CrateBillActivity.class);

		editor.findViewById(R.id.bottom_btn_save).performClick();
		assertEquals(editor.getString(R.string.toast_msg_bill_empty_account_record), Plans.toast());
		IBillLogic logic = LogicFactory.getBillLogic(home);
		assertEquals(0, logic.listBills().size());

		editor.findViewById(R.id.field_start_time).performClick();
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		DateCtrl ctrl = (DateCtrl) findCtrl(dlg.getWindow().getDecorView());
		ctrl.setYearValue(Calendar.getInstance().get(Calendar.YEAR) - 1);
		dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		editor.findViewById(R.id.bottom_btn_save).performClick();

		List<Bill> list = logic.listBills();
		assertEquals(1, list.size());
		assertEquals(0, list.get(0).getState());
		assertNotNull(list.get(0).getName());
	}

	private static void menu(BillActivity bills, int item) {
		bills.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(bills.getWindow().getDecorView(), bills.getString(item));
	}

	private static View findCtrl(View v) {
		if (v instanceof DateCtrl) {
			return v;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = findCtrl(g.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

package com.pelvavan.tools.welnelin.plans;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.CheckBox;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.common.ModelManagerActivity;
import com.pelvavan.tools.welnelin.ui.workingfund.WorkingFundActivity;
import com.pelvavan.tools.welnelin.ui.workingfund.WorkingFundFinishActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkingFundTest {

	@After
	public void tearDown() throws Exception {
		Plans.reset();
	}

	/** Money lent, repaid in part and then in full: the fund's rest, the records and the account balance. */
	@Test
	public void loanRepaidInPartThenInFull() throws Exception {
		HomeActivity home = Plans.startHome();
		double balance = LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance();
		WorkingFundActivity funds = open(home);
		add(funds, R.string.text_loan_one, R.id.one, R.id.zero, R.id.zero);

		WorkingFundLogic logic = LogicFactory.getWorkingFundLogic(home);
		WorkingFund fund = logic.getWorkingFunds().get(0);
		assertEquals(5, fund.getAccountRecordType());
		assertEquals(100, fund.getMoney(), 0.001);
		assertEquals(balance - 100, LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance(), 0.001);

		repay(funds, R.id.three, R.id.zero);
		assertEquals(70, logic.getWorkingFunds().get(0).getMoney(), 0.001);
		repay(funds, R.id.seven, R.id.zero);
		assertEquals(0, logic.getWorkingFunds().size());
		assertEquals(1, logic.listWorkingFunds().get(0).getState());

		List<AccountRecord> records = Plans.records(home);
		assertEquals(3, records.size());
		assertEquals(balance, LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance(), 0.001);
	}

	/** Money borrowed and marked a bad debt: a bad-debt record of the whole amount; marking it again is refused. */
	@Test
	public void borrowMarkedBadDebtOnce() throws Exception {
		HomeActivity home = Plans.startHome();
		WorkingFundActivity funds = open(home);
		add(funds, R.string.text_borrow_one, R.id.two, R.id.zero, R.id.zero);
		menu(funds, 1);
		WorkingFundLogic logic = LogicFactory.getWorkingFundLogic(home);
		assertEquals(2, logic.getWorkingFunds().get(0).getState());
		AccountRecord bad = null;
		for (AccountRecord r : Plans.records(home)) {
			if (r.getType() == 12) {
				bad = r;
			}
		}
		assertEquals(200, bad.getMoney(), 0.001);

		Plans.comeBack(funds);
		menu(funds, 1);
		assertEquals(funds.getString(R.string.debt_already_bad_debt), Plans.toast());
	}

	/** Deleting an open reimbursement gives its money back to the account and drops its record. */
	@Test
	public void deletedFundGivesTheMoneyBack() throws Exception {
		HomeActivity home = Plans.startHome();
		double balance = LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance();
		WorkingFundActivity funds = open(home);
		add(funds, R.string.text_reimburse_one, R.id.four, R.id.zero);
		assertEquals(balance - 40, LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance(), 0.001);

		menu(funds, 2);
		Program.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.button_yes)).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, LogicFactory.getWorkingFundLogic(home).listWorkingFunds().size());
		assertEquals(balance, LogicFactory.getAccountLogic(home).getDefaultAccount().getBalance(), 0.001);
		assertEquals(0, Plans.records(home).size());
	}

	/** A new user's home hides the working fund module: it is opened from the module manager's list. */
	static WorkingFundActivity open(HomeActivity home) {
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.model_name_manager));
		ModelManagerActivity manager = Program.open(Program.next(home), ModelManagerActivity.class);
		Program.clickItem(manager.getWindow().getDecorView(), home.getString(R.string.menu_text_out_money));
		return Program.open(Program.next(manager), WorkingFundActivity.class);
	}

	/** A new borrow or loan from the more menu, its amount typed on the calculator the editor opens. */
	static void add(WorkingFundActivity funds, int item, int... keys) {
		funds.findViewById(R.id.btn_menu_more).performClick();
		Program.clickItem(funds.getWindow().getDecorView(), funds.getString(item));
		AccountRecordEditActivity edit = Program.open(Program.next(funds), AccountRecordEditActivity.class);
		Dialog calc = ShadowDialog.getLatestDialog();
		for (int key : keys) {
			calc.findViewById(key).performClick();
		}
		calc.findViewById(R.id.ok).performClick();
		edit.findViewById(R.id.btn_save).performClick();
		ShadowLooper.idleMainLooper();
		Plans.comeBack(funds);
	}

	/** The first fund's menu item: 0 finish, 1 bad debt, 2 delete. */
	static void menu(WorkingFundActivity funds, int which) {
		android.widget.ListView list = (android.widget.ListView) funds.findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, which, which);
		ShadowLooper.idleMainLooper();
	}

	/** Finishes the first fund with the amount typed, booking the repayment. */
	static void repay(WorkingFundActivity funds, int... keys) {
		menu(funds, 0);
		WorkingFundFinishActivity finish = Program.open(Program.next(funds), WorkingFundFinishActivity.class);
		finish.findViewById(R.id.field_money).performClick();
		Dialog calc = ShadowDialog.getLatestDialog();
		calc.findViewById(R.id.change).performClick();
		for (int key : keys) {
			calc.findViewById(key).performClick();
		}
		calc.findViewById(R.id.ok).performClick();
		((CheckBox) finish.findViewById(R.id.is_create_account_record)).performClick();
		finish.findViewById(R.id.btn_finish).performClick();
		assertEquals(finish.getString(R.string.out_money_finish_success), Plans.toast());
		Plans.comeBack(funds);
	}
}

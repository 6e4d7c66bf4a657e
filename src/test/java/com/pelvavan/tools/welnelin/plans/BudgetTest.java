package com.pelvavan.tools.welnelin.plans;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.BudgetActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentEditActivity;

@RunWith(RobolectricTestRunner.class)
public class BudgetTest {

	@After
	public void tearDown() throws Exception {
		Plans.reset();
	}

	/** Home's budget view, a parent category's page, its budget typed on the calculator: spent and left. */
	@Test
	public void categoryBudgetShowsSpentAndRemaining() throws Exception {
		HomeActivity home = Plans.startHome();
		CategoryLogic categories = LogicFactory.getCategoryLogic(home);
		Category food = categories.listCategoriesByType(0).get(0);
		Category child = categories.listSubCategories(food.getUid()).get(0);
		long now = System.currentTimeMillis();
		Plans.saveRecord(home, 0, food, 30, now);
		Plans.saveRecord(home, 0, child, 12.5, now);
		Plans.saveRecord(home, 1, categories.listCategoriesByType(1).get(0), 1000, now);

		home.findViewById(R.id.budget).performClick();
		BudgetActivity total = Program.open(Program.next(home), BudgetActivity.class);
		Plans.settle();
		Program.clickItem(total.findViewById(R.id.list), food.getName());
		BudgetActivity page = Program.open(Program.next(total), BudgetActivity.class);
		Plans.settle();
		assertEquals(food.getName(), text(page, R.id.parent_name));

		page.findViewById(R.id.budget_info).performClick();
		Dialog calc = ShadowDialog.getLatestDialog();
		calc.findViewById(R.id.two).performClick();
		calc.findViewById(R.id.zero).performClick();
		calc.findViewById(R.id.zero).performClick();
		calc.findViewById(R.id.ok).performClick();

		assertEquals(200, categories.getCategoryByUid(food.getUid()).getBudgetMoney(), 0.001);
		assertEquals("200.00", text(page, R.id.money));
		assertEquals("42.50", text(page, R.id.money_used));
		assertEquals("157.50", text(page, R.id.money_left));
	}

	/** A category without a budget takes its month's recurring payouts as budget when the budget page opens. */
	@Test
	public void recurringPayoutSeedsTheBudget() throws Exception {
		HomeActivity home = Plans.startHome();
		Category transport = LogicFactory.getCategoryLogic(home).listCategoriesByType(0).get(1);
		RecurrentEditActivity edit = RecurrentTest.newPayout(home);
		((TextView) edit.findViewById(R.id.category_name)).setText(transport.getName());
		RecurrentTest.money(edit, R.id.one, R.id.zero);
		RecurrentTest.pick(edit, R.id.select_repeat_type, 3);
		edit.findViewById(R.id.btn_save).performClick();

		home.findViewById(R.id.budget).performClick();
		Program.open(Program.next(home), BudgetActivity.class);
		Plans.settle();
		int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
		assertEquals(10.0 * days, LogicFactory.getCategoryLogic(home).getCategoryByUid(transport.getUid()).getBudgetMoney(), 0.001);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

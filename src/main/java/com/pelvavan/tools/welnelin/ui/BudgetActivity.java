/*
 * Shows the budget for a month, either the total budget or, when started with an
 * "extra_key_category_id" extra, one parent category and its subcategories. onCreate loads the
 * total budget and fills in unset category budgets from recurrent balances. It then draws the
 * header through setParentBudgetView and loads the list through updateListView.
 * setParentBudgetView must run first, because it sets mFromCategory, which the list loader and
 * both dialog callbacks read. Tapping the header edits the total or parent amount. Tapping an item
 * either opens this same activity for its children with request code 18, or edits that leaf's
 * amount. Every saved amount sets RESULT_OK so the caller can refresh.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.BudgetLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.adapter.BudgetAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog.OnGetNumberListener;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class BudgetActivity extends FrameActivity implements OnClickListener, OnItemClickListener {
	private CaculateDialog mCaculateDialog;
	BudgetLogic mBudgetLogic;
	CategoryLogic mCategoryLogic;
	Budget mTotalBudget;
	Category mFromCategory;
	private RecurrentLogic mRecurrentLogic;
	private Map<String, Double> mRecurrentBalanceMap;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.budget_layout);
		// Starts as cancelled, so the caller only sees RESULT_OK once some amount has actually
		// been saved.
		setResult(Activity.RESULT_CANCELED);
		View budgetInfo = findViewById(R.id.budget_info);
		budgetInfo.setOnClickListener(this);

		mBudgetLogic = LogicFactory.getBudgetLogic(this);
		mCategoryLogic = LogicFactory.getCategoryLogic(this);
		mRecurrentLogic = LogicFactory.getRecurrentLogic(this);

		// A null mFromCategory means this screen shows the total budget, so the typed amount goes
		// to mTotalBudget; otherwise it goes to the parent category by uid.
		mCaculateDialog = new CaculateDialog(this, new OnGetNumberListener() {
			@Override
			public void setNumberFinish(CaculateDialog dialog, double money) {
				if (mFromCategory == null) {
					mTotalBudget.setMoney(money);
					mBudgetLogic.saveBudget(mTotalBudget);
				} else {
					mFromCategory.setBudgetMoney(money);
					mBudgetLogic.setBudgetAmount(mFromCategory.getUid(), money);
				}
				// Redraws the header so the new amount, used sum and balance show at once.
				setParentBudgetView();
				setResult(Activity.RESULT_OK);
			}
		});

		// mTotalBudget must be assigned here, before setParentBudgetView or the header dialog
		// reads it.
		mTotalBudget = mBudgetLogic.getBudget();
		int year = mTotalBudget.getYear();
		int month = mTotalBudget.getMonth();
		mRecurrentBalanceMap = mRecurrentLogic.getRecurrentBalances(year, month);
		// Keys are copied to an array before the loop, which reads the map again inside.
		String[] categories = mRecurrentBalanceMap.keySet().toArray(new String[] {});

		for (String category : categories) {
			// Looks up each recurrent name with type 0, the same type listCategoriesByType uses
			// for the top-level list.
			Category cate = mCategoryLogic.getCategoryByNameAndType(category, 0);
			// Only categories whose budget is still 0 are seeded, so an amount the user already
			// set is never overwritten by the recurrent balance.
			if (cate != null && cate.getBudgetMoney() == 0) {// 没有设置预算
				double mony = mRecurrentBalanceMap.get(category);
				mBudgetLogic.setBudgetAmount(cate.getUid(), mony);
			}
		}
		setParentBudgetView();
		initListView();
		updateListView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 18 matches the child screen started in onItemClick, and RESULT_OK means the
		// child saved an amount, so the totals here are reloaded.
		if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
			updateListView();
		}
	}

	final void updateListView() {
		showLoading();
		// Loading and sorting run off the UI thread. onPostExecute runs on the UI thread and
		// builds the adapter on the first load, then only refreshes it.
		AsyncTask<Void, Void, List<Category>> task = new AsyncTask<Void, Void, List<Category>>() {

			@Override
			protected List<Category> doInBackground(Void... params) {
				List<Category> categories;
				// Shows the parent's subcategories when a parent was given, otherwise the
				// top-level categories of type 0.
				if (mFromCategory != null) {
					String parentId = mFromCategory.getUid();
					categories = mCategoryLogic.listSubCategories(parentId);
				} else {
					categories = mCategoryLogic.listCategoriesByType(0);
				}

				setBudgetBalance(categories);
				return categories;
			}

			@Override
			protected void onPostExecute(List<Category> result) {
				ListView listView = (ListView) findViewById(R.id.list);
				BudgetAdapter adapter = (BudgetAdapter) listView.getAdapter();
				if (adapter == null) {
					adapter = new BudgetAdapter(BudgetActivity.this, result);
					listView.setAdapter(adapter);
				} else {
					adapter.refresh(result);
				}
				hideLoading();
			}
		};
		task.execute();
	}

	/**
	 * Mutates and sorts the list in place. It runs on the background thread inside updateListView.
	 */
	final void setBudgetBalance(List<Category> categories) {
		for (Category category : categories) {
			// Every category goes through setBudgetCategory with mTotalBudget before sorting, so
			// the sort reads the values left by that call.
			mBudgetLogic.setBudgetCategory(mTotalBudget, category);
		}
		// Sorts by budget amount, largest first: budgets 500, 0 and 200 become 500, 200, 0. Ties
		// return 0 and keep their order, since Collections.sort is stable.
		Collections.sort(categories, new Comparator<Category>() {
			@Override
			public int compare(Category lhs, Category rhs) {
				double budget1 = lhs.getBudgetMoney();
				double budget2 = rhs.getBudgetMoney();

				if (budget1 > budget2) {
					return -1;
				} else if (budget1 < budget2) {
					return 1;
				} else {
					return 0;
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Category category = (Category) parent.getItemAtPosition(position);
		// A category with children opens another copy of this activity scoped to it, instead of
		// editing its amount directly.
		if (category.getChildrenCount() > 0) {// goto next page
			Intent intent = new Intent(this, getClass());
			intent.putExtra("extra_key_category_id", category.getUid());
			startActivityForResult(intent, 18);

		} else {// set budget money
			CaculateDialog categoryCaculateDialog = new CaculateDialog(this, new OnGetNumberListener() {
				@Override
				public void setNumberFinish(CaculateDialog dialog, double money) {
					setParentBudgetView();
					category.setBudgetMoney(money);
					mBudgetLogic.setBudgetAmount(category.getUid(), money);
					updateListView();
					setResult(Activity.RESULT_OK);
				}
			});
			// Starts the calculator from the leaf's current amount.
			categoryCaculateDialog.setMoneyValue(category.getBudgetMoney());
			categoryCaculateDialog.show();
		}
	}

	private void initListView() {
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
	}

	final void setParentBudgetView() {
		// The extra is absent on the top-level screen, so mFromCategory stays null there and the
		// header shows the total.
		String parentId = getIntent().getStringExtra("extra_key_category_id");

		if (parentId != null) {
			mFromCategory = mCategoryLogic.getCategoryByUid(parentId);
		}

		Calendar today = Calendar.getInstance();
		TextView parentView = (TextView) findViewById(R.id.parent_name);
		TextView moneyView = (TextView) findViewById(R.id.money);
		TextView balanceView = (TextView) findViewById(R.id.money_left);
		TextView moneyUsedView = (TextView) findViewById(R.id.money_used);
		View setBudgetMoneyView = findViewById(R.id.set_budget_money);

		double money;
		double balance;

		// The title uses today's date, not the year and month of mTotalBudget. Calendar.MONTH is
		// zero-based, so March gives 2 and is shown as 3.
		int year = today.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH) + 1;

		if (mFromCategory == null) {
			parentView.setText(R.string.budget_total_value);
			money = mTotalBudget.getMoney();
			balance = mTotalBudget.getBalance();
		} else {
			// Fills the parent category against mTotalBudget before its budget and balance are
			// read.
			mBudgetLogic.setBudgetCategory(mTotalBudget, mFromCategory);
			parentView.setText(mFromCategory.getName());

			money = mFromCategory.getBudgetMoney();
			balance = mFromCategory.getBalanceMoney();
		}
		mCaculateDialog.setMoneyValue(money);

		String title = getString(R.string.budget_name, year, month);
		setTitle(title);

		// Used money is budget minus balance: a budget of 1000 with 300 left shows 700 used.
		double moneyUsed = money - balance;

		// A zero or negative balance is drawn in orange, otherwise in white.
		int color = balance <= 0 ? R.color.big_text_orange_normal : android.R.color.white;
		balanceView.setTextColor(getResources().getColor(color));

		balanceView.setText(MoneyUtils.formatMoney(balance));
		moneyUsedView.setText(MoneyUtils.formatMoney(moneyUsed));

		// With no amount set, the prompt view replaces the amount text.
		if (money == 0) {
			moneyView.setVisibility(View.GONE);
			setBudgetMoneyView.setVisibility(View.VISIBLE);
		} else {
			moneyView.setVisibility(View.VISIBLE);
			setBudgetMoneyView.setVisibility(View.GONE);

			moneyView.setText(MoneyUtils.formatMoney(money));
		}
	}

	@Override
	public void onClick(View v) {
		// Only budget_info is registered with this listener, in onCreate.
		switch (v.getId()) {
		case R.id.budget_info:
			mCaculateDialog.show();
			break;
		}
	}

}

/*
 * Lets the user pick an area, an industry and a function type, then fetches a pay range for that
 * combination in the background and shows it as "low~high". initView fills the two spinners from
 * maps whose keys are display names and whose values are codes, builds the function adapter and
 * preselects its first child. search maps spinner positions back to codes through key order and
 * runs Job51Utils.searchSolar off the main thread. The result view's tag marks that a result is
 * present, and share only builds its text once that tag is set.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.SolarFuncAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.utils.IntentUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.third.job51.Job51Utils;
import com.pelvavan.tools.third.job51.JobUtils;

import java.util.Map;

public class SolarSearchActivity extends FrameActivity implements
		View.OnClickListener {
	private SolarFuncAdapter mSolarFuncAdapter;
	private ProgressDialog mProgressDialog;
	/**
	 * Code of the chosen function, sent with the search; its display label goes into the
	 * solar_func text view instead.
	 */
	private String mFuncType;
	/**
	 * Display name to code; search relies on keySet iterating in the same order it had when
	 * initView gave the keys to the spinner.
	 */
	private Map<String, String> mAreas;
	private Map<String, String> mIndTypes;
	private static final int DLG_ID_SOLAR_FUNC = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.solar_search_layout);
		setBottomLayoutVisible(false);
		initView();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// The dialog built here is cached by the managed-dialog mechanism, so later showDialog
		// calls reuse it and the listener is attached once.
		if (id == DLG_ID_SOLAR_FUNC) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View v = inflater.inflate(R.layout.solar_func_layout, null);
			ExpandableListView elv = (ExpandableListView) v.findViewById(R.id.list);
			elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
						@Override
						public boolean onChildClick(ExpandableListView parent,
								View v, int groupPosition, int childPosition,
								long id) {
							setFuncType(groupPosition, childPosition);
							dismissDialog(DLG_ID_SOLAR_FUNC);
							// Returning false leaves the click reported as not handled.
							return false;
						}
					});
			// mSolarFuncAdapter is created in initView during onCreate, before any click can call
			// showDialog, so it is set by the time this runs.
			elv.setAdapter(mSolarFuncAdapter);
			// 创建对话框
			dialog = new AlertDialog.Builder(this)
					.setView(v)
					.setTitle(R.string.solar_func)
					.setNegativeButton(R.string.button_cancel, null)
					.create();
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	private void setFuncType(int groupPosition, int childPosition) {
		// Each child is a two-element array: index 0 is the code sent to the search, index 1 the
		// label shown to the user.
		String[] func = (String[]) mSolarFuncAdapter.getChild(groupPosition, childPosition);
		mFuncType = func[0];
		TextView tv = (TextView) findViewById(R.id.solar_func);
		tv.setText(func[1]);
	}

	private void initView() {
		// 实例化mProgressDialog
		this.mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setTitle(R.string.dialog_title_text);
		mProgressDialog.setMessage(getString(R.string.exchange_loading));
		mProgressDialog.setCancelable(false);
		// 设置区域
		CustomSpinner cs = (CustomSpinner) findViewById(R.id.solar_area);
		mAreas = JobUtils.getAreas(this);
		// Spinner entries follow the map's key order and start at index 0; search turns a position
		// back into a key with the same order.
		cs.setList(mAreas.keySet().toArray(), 0);
		// 设置行业
		CustomSpinner indTypeSpinner = (CustomSpinner) findViewById(R.id.solar_indt);
		mIndTypes = JobUtils.getIndTypes(this);
		indTypeSpinner.setList(mIndTypes.keySet().toArray(), 0);
		// 设置查询类型
		View v = findViewById(R.id.field_solar_func);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(SolarSearchActivity.DLG_ID_SOLAR_FUNC);
			}
		});
		// 设置查询按钮
		findViewById(R.id.bottom_btn_search).setOnClickListener(this);
		findViewById(R.id.bottom_btn_share).setOnClickListener(this);
		// 初始化adapter
		mSolarFuncAdapter = new SolarFuncAdapter(this,
				JobUtils.getFuncMainTypes(this));
		// Preselects group 0, child 0 so mFuncType is set before any search; this must follow the
		// adapter's creation and needs at least one group with one child.
		setFuncType(0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_btn_search:
			search();
			break;
		case R.id.bottom_btn_share:
			share();
			break;
		default:
			break;
		}
	}

	private void share() {
		TextView result = (TextView) findViewById(R.id.result);
		// The tag is set only after a successful search, so sharing before any result does
		// nothing.
		if (result.getTag() == null) {
			return;
		}
		TextView tv = (TextView) findViewById(R.id.solar_func);
		String funcName = tv.getText().toString();
		TextView areaView = (TextView) findViewById(R.id.solar_area);
		String areaName = areaView.getText().toString();

		TextView indtView = (TextView) findViewById(R.id.solar_indt);
		String indtName = indtView.getText().toString();
		TextView view = (TextView) findViewById(R.id.result);

		// Format arguments go in the order area, industry, function, result text.
		String shareText = getString(R.string.solar_share_text, areaName,
				indtName, funcName, result.getText());
		IntentUtils.share(this, getString(R.string.solar_share_title), shareText);
	}

	private void search() {
		// The dialog cannot be cancelled, which blocks starting a second search while one runs;
		// onPostExecute dismisses it on both outcomes.
		mProgressDialog.show();

		CustomSpinner cs = (CustomSpinner) findViewById(R.id.solar_area);
		int pos = cs.getSelectedItemPosition();
		// Position to key via the key array; for example position 2 takes the third key, and its
		// map value is the code sent to the search.
		String name = mAreas.keySet().toArray(new String[]{})[pos];
		final String areaCode = mAreas.get(name);

		CustomSpinner indTypeSpinner = (CustomSpinner) findViewById(R.id.solar_indt);
		pos = indTypeSpinner.getSelectedItemPosition();
		name = mIndTypes.keySet().toArray(new String[]{})[pos];
		final String indType = mIndTypes.get(name);

		new AsyncTask<Void, Void, int[]>() {

			@Override
			protected int[] doInBackground(Void... params) {
				// Runs on a worker thread and reads mFuncType at run time, not at the moment the
				// button was tapped.
				int[] solar = Job51Utils.searchSolar(SolarSearchActivity.this,
						areaCode, mFuncType, indType);
				return solar;
			}

			@Override
			protected void onPostExecute(int[] solar) {
				// A null array means failure; otherwise index 0 is the low bound and index 1 the
				// high bound, each formatted and joined with "~".
				if (solar != null) {
					TextView result = (TextView) findViewById(R.id.result);
					result.setText(MoneyUtils.getFormattedMoneyString(solar[0])
							+ "~"
							+ MoneyUtils.getFormattedMoneyString(solar[1]));
					result.setTag(true);
				} else {
					ToastUtils.show(SolarSearchActivity.this, R.string.solar_search_failure);
				}
				mProgressDialog.dismiss();
			}

		}.execute();
	}
}

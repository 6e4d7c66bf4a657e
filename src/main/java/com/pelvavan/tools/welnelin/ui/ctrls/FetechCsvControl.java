/*
 * Drives a two-step CSV import dialog and hands the finished CsvConfig to a listener. The
 * constructor builds and shows the first dialog with its progress bar visible. Each charset chosen
 * in the spinner calls show(), which parses the file on a new thread and posts an empty message
 * back to this Handler; handleMessage then swaps the progress bar for a list of the first row's
 * fields. "Next step" opens a second dialog for type values, import type and date format, and its
 * finish button passes the shared mConfig on. Being a Handler built without a looper argument, it
 * must be constructed on a thread that has a looper, normally the UI thread.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupImporter;
import com.pelvavan.tools.welnelin.tools.fileconvertor.CsvConfig;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.adapter.CsvExampleAdapter;

public class FetechCsvControl extends Handler {

	/**
	 * Shared by both dialogs and the parse thread; it collects file name, charset, rows, field
	 * map, type values, import type and date format, and is the object handed to the listener.
	 */
	CsvConfig mConfig = new CsvConfig();
	private Context mContext;
	private Dialog mDialog;
	OnConfirmCsvFieldListener mOnConfirmListener;

	public FetechCsvControl(Context context, String fileName,
			OnConfirmCsvFieldListener onConfirmListener) {
		mContext = context;
		this.mConfig.fileName = fileName;
		this.mOnConfirmListener = onConfirmListener;
		// createDialog returns a dialog that is already shown, so its content view exists and
		// showDataBox can find the progress bar and list in it; swapping these two lines would
		// break those lookups.
		this.mDialog = createDialog();
		showDataBox(false);

	}

	@Override
	public void handleMessage(Message msg) {
		// Runs on the handler's looper after the background parse, so the views are touched only
		// on that thread.
		showDataBox(true);
		showDataDialog();
	}

	private void showDataBox(boolean show) {

		if (show) {
			mDialog.findViewById(R.id.progress_bar).setVisibility(View.GONE);
			mDialog.findViewById(R.id.list).setVisibility(View.VISIBLE);
		} else {
			mDialog.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
			mDialog.findViewById(R.id.list).setVisibility(View.GONE);
		}
	}

	
	/**
	 * Parses with the current charset off the UI thread; the message (what 0) carries no data,
	 * since the rows travel through mConfig.
	 */
	final void show (){
		Thread thread = new Thread() {
			@Override
			public void run() {
				mConfig.rows = BackupImporter.parseRows(mConfig.fileName,mConfig.charset);
				sendEmptyMessage(0);
			}
		};
		thread.start();
	}


	private void showDataDialog() {

		// A file with no rows closes the whole dialog and shows a toast instead of an empty list.
		if (mConfig == null || mConfig.rows.size() == 0) {
			mDialog.dismiss();
			ToastUtils.show(mContext, mContext
					.getString(R.string.data_mgr_no_record_in_file));
			return;
		}
		// Only the first row is used, as the sample whose columns the user maps to fields.
		String[] row = mConfig.rows.get(0);
		if (row != null) {
			ListView listView = (ListView) mDialog.findViewById(R.id.list);
			listView.setCacheColorHint(0);
			CsvExampleAdapter adapter = new CsvExampleAdapter(mContext, row);
			// Stores the adapter's field map in the config so it reaches the listener with the
			// rest of the settings.
			mConfig.fieldMap = adapter.getFieldMap();
			listView.setAdapter(adapter);
		}
	}

	private Dialog createDialog() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		final View layout = inflater.inflate(R.layout.data_csv_example_1, null);
		Spinner charsetView = (Spinner) layout.findViewById(R.id.charset);
		charsetView
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View view,
							int position, long arg3) {
						// Every charset selection stores the chosen name and re-parses the file
						// with it, refreshing the sample list when parsing ends.
						mConfig.charset = (String) arg0.getAdapter().getItem(
								position);
						show();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}

				});

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setView(layout).setTitle(
				R.string.data_mgr_import_dialog_title_csv_set_relation)
				.setNegativeButton(R.string.button_cancel, null);
		builder.setNeutralButton(R.string.button_next_step,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						secondStep();
					}

				});

		return builder.show();
	}

	final void secondStep() {
		LayoutInflater inflater = LayoutInflater.from(mContext);

		final View layout = inflater.inflate(R.layout.data_csv_example_2, null);

		new AlertDialog.Builder(mContext)
				.setTitle(
						R.string.data_mgr_import_dialog_title_csv_set_type_value)
				.setView(layout).setNegativeButton(R.string.button_cancel, null)
				.setNeutralButton(R.string.button_text_finish,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// With no listener, finish only closes the dialog and nothing is
								// written into the config.
								if (mOnConfirmListener != null) {
									String payoutText = ((TextView) layout
											.findViewById(R.id.payout_value))
											.getText().toString();
									String incomeText = ((TextView) layout
											.findViewById(R.id.income_value))
											.getText().toString();
									String dateFormat = ((Spinner) layout
											.findViewById(R.id.date_format))
											.getSelectedItem().toString();
									// Index 0 holds the payout marker text and index 1 the income
									// marker text.
									mConfig.typeValues = new String[] { payoutText,
											incomeText };
									mConfig.dateFormat = getDateFormat(dateFormat);
									mOnConfirmListener.onConfirm(mConfig);
								}
							}
						}).show();

		RadioGroup rg = (RadioGroup) layout.findViewById(R.id.file_data_type);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				View pv = layout.findViewById(R.id.payout_value);
				View iv = layout.findViewById(R.id.income_value);
				switch (checkedId) {
				case R.id.csv_type_all: // 支出收入都有的
					pv.setEnabled(true);
					iv.setEnabled(true);
					// importType is 2 when the file has both kinds, 1 for income only and 0 for
					// payout only; the two marker fields are editable only in the mixed case.
					mConfig.importType = 2;
					break;
				case R.id.csv_type_income:// 只有收入
					pv.setEnabled(false);
					iv.setEnabled(false);
					mConfig.importType = 1;
					break;
				case R.id.csv_type_payout:// 只有支出
					pv.setEnabled(false);
					iv.setEnabled(false);
					mConfig.importType = 0;
					break;
				}
			}
		});
	}

	final String getDateFormat(String text) {
		// Turns a pattern written with Chinese unit characters into pattern letters one for one,
		// so "年-月-日" becomes "y-M-d"; every other character passes through unchanged.
		return text.replaceAll("年", "y").replaceAll("月", "M").replaceAll("日", "d");
	}

	/**
	 * Called only from the second dialog's finish button; cancel in either dialog never reaches
	 * it.
	 */
	public interface OnConfirmCsvFieldListener {
		/**
		 * Called with the completed CSV import settings.
		 */
		void onConfirm(CsvConfig c);
	}

}

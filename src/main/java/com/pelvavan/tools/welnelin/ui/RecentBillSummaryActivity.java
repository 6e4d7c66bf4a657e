/*
 * Shows a bill summary. One formatted amount is set at once from getAmountsByAccount(0L), while
 * the record count and the combined category records load on a background AsyncTask and fill their
 * views when it finishes. That callback also picks the stamp image by comparing the two amounts
 * read earlier. The share button renders the share_content view to a PNG in the external cache and
 * gives its path to a ShareDialog that is created once in onCreate.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.ui.dialog.ShareDialog;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.ViewImageSaver;

import java.io.File;
import java.util.List;

@SuppressWarnings("deprecation")
public class RecentBillSummaryActivity extends Activity implements View.OnClickListener {
	private ShareDialog mShareDialog;
	/**
	 * Used as the format argument of R.string.share_content each time a share is prepared.
	 */
	private String DOWNLOAD_URL = "http://android.app.qq.com/android/down.jsp?appid=109899&pkgid=17441419&icfa=-1&lmid=1022&g_f=0&actiondetail=0&downtype=1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recent_bill_summary_layout);

		findViewById(R.id.share).setOnClickListener(this);
		mShareDialog = ShareDialog.createImageShareDialog(this);

		final IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(getApplication());
		// Read on the main thread and held in a final array, so the background task's
		// onPostExecute can still compare its first two entries.
		final double[] sum = logic.getAmountsByAccount(0L);
		TextView totalPayout = (TextView) findViewById(R.id.total_payout);
		totalPayout.setText(String.valueOf(sum[0]));
		totalPayout = (TextView) findViewById(R.id.total_payout);
		totalPayout.setText(MoneyUtils.formatMoney(sum[0]));

		new AsyncTask<Void, Void, Object[]>() {

			@Override
			protected Object[] doInBackground(Void... params) {
				// Index 0 holds the boxed count and index 1 the list; onPostExecute casts them
				// back in the same order, so both sides must change together.
				Object[] sums = new Object[2];
				int count = logic.countByAccount(0L);
				List<CombineAccountRecord> list = logic.listCombinedRecords(new AccountRecordDAOImpl.QueryCondition());
				sums[0] = count;
				sums[1] = list;
				return sums;
			}

			@Override
			protected void onPostExecute(Object[] sums) {
				Integer count = (Integer) sums[0];
				@SuppressWarnings("unchecked")
				List<CombineAccountRecord> list = (List<CombineAccountRecord>) sums[1];
				TextView totalRecord = (TextView) findViewById(R.id.total_record);
				CombineCategoryTextView textView = (CombineCategoryTextView) findViewById(R.id.category);
				textView.setText(list, count);
				totalRecord.setText(MoneyUtils.formatWithCommas(count));

				ImageView stampView = (ImageView) findViewById(R.id.stamp);
				// A positive difference picks stamp_tuhao and anything else picks stamp_diaosi.
				// For sum {120.5, 300} the difference is 179.5, which gives stamp_tuhao, and equal
				// amounts give stamp_diaosi.
				if (sum[1] - sum[0] > 0) {
					stampView.setImageResource(R.drawable.stamp_tuhao);
				} else {
					stampView.setImageResource(R.drawable.stamp_diaosi);
				}
			}
		}.execute();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		// Only the share view registers this listener, so every click goes straight to sharing.
		shareToWeibo();
	}

	private void shareToWeibo() {
		View view = findViewById(R.id.share_content);
		// The capture is written to the same cache path on every share.
		String imagePath = ViewImageSaver.saveViewAsImage(view,
				new File(getExternalCacheDir(), "recent_bill_summary.png").getPath());
		String content = getString(R.string.share_content, DOWNLOAD_URL);
		// The same formatted string is passed as both of the first two arguments.
		mShareDialog.setShareInfo(content, content, imagePath);
		mShareDialog.show();
	}

}

/*
 * Lists unsaved records whose category name matches a given category and moves them all into it
 * with one button. The category comes from the intent as a serialized extra. The info text and the
 * title show how many records the adapter holds. A tap calls removeRecords with every listed id
 * and the category's uid. On success it returns RESULT_OK and finishes; on failure it shows a
 * toast.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.adapter.SameCategoryNameAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

public class NoneCategoryUidActivity extends FrameActivity implements View.OnClickListener {

	private Category mCategory = null;
	private IAccountRecordLogic mAccountRecordLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.none_category_uid);
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
		// Assumes the launching intent carries a Category under this key; with none, the getName
		// call below throws.
		mCategory = (Category) getIntent().getSerializableExtra("extra_key_category");
		ListView listView = (ListView) findViewById(R.id.list);
		// The adapter is built from the category name alone and gets its matching records itself.
		listView.setAdapter(new SameCategoryNameAdapter(NoneCategoryUidActivity.this, mCategory.getName()));
		updateTitle(listView.getAdapter().getCount());
		TextView textView = (TextView) findViewById(R.id.info);
		String mInfo = String.format("以下是与分类“%s”同名但尚未保存的账目，共%d笔", mCategory.getName(), listView.getAdapter().getCount());
		textView.setText(mInfo);
		Button button = (Button) findViewById(R.id.add_to_category);
		button.setOnClickListener(this);
		button.setText(String.format("添加以上账目到“%s”分类", mCategory.getName()));
	}

	private void updateTitle(int count) {
		// The count fills the placeholder in the activity_title_unsaved format string.
		setTitle(String.format(getResources().getString(R.string.activity_title_unsaved), count));
	}

	@Override
	public void onClick(View v) {
		SameCategoryNameAdapter adapter = (SameCategoryNameAdapter) ((ListView) findViewById(R.id.list)).getAdapter();
		// Acts on every id the adapter holds, not on a selection.
		long[] ids = adapter.getIds();
		boolean success = mAccountRecordLogic.removeRecords(ids, mCategory.getUid());
		if (success) {
			// RESULT_OK lets the caller know the records were moved.
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtils.show(this, "处理失败");
		}
	}

}

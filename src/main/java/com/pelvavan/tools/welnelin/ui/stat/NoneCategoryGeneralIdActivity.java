/*
 * Lists records that share the name of a given category but are not yet saved under it, and acts
 * on all of them with one button. onCreate takes the Category from the intent, builds a
 * SameCategoryNameAdapter from its name, and shows the adapter's count in both the title and the
 * info text. onClick hands every id from that adapter, together with the category uid, to
 * removeRecords and closes with RESULT_OK only when that call succeeds.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.adapter.SameCategoryNameAdapter;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

/**
 * 未保存账目
 */
public class NoneCategoryGeneralIdActivity extends FrameActivity implements OnClickListener {
    private IAccountRecordLogic mAccountRecordLogic;
    private Category mCategory = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.none_category_uid);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(getApplication());
        // The category extra is required, because its name is read right away with no null check.
        mCategory = (Category) getIntent().getSerializableExtra("extra_key_category");
        ListView lv = (ListView) findViewById(R.id.list);
        lv.setAdapter(new SameCategoryNameAdapter(this, mCategory.getName()));
        updateTitle(lv.getAdapter().getCount());
        TextView tv = (TextView) findViewById(R.id.info);
        tv.setText(String.format("以下是与分类“%s”同名但尚未保存的账目，共%d笔", mCategory.getName(),
                        lv.getAdapter().getCount()));
        Button btn = (Button) findViewById(R.id.add_to_category);
        btn.setOnClickListener(this);
        btn.setText(String.format("添加以上账目到“%s”分类", mCategory.getName()));
    }

    private void updateTitle(int count) {
        String template = getResources().getString(R.string.activity_title_unsaved);
        // The activity_title_unsaved string must hold a placeholder that accepts the integer
        // count, so a count of 3 fills that placeholder with 3.
        setTitle(String.format(template, count));
    }

    public void onClick(View v) {
        ListView lv = (ListView) findViewById(R.id.list);
        SameCategoryNameAdapter adapter = (SameCategoryNameAdapter) lv.getAdapter();
        long[] ids = adapter.getIds();
        // On failure the activity stays open with the same list, so the button can be pressed
        // again.
        if (mAccountRecordLogic.removeRecords(ids, mCategory.getUid())) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(this, "处理失败");
        }
    }
}

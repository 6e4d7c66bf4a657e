/*
 * Opens the detail screen for a tapped account record. The row's item is cast to AccountRecord and
 * sent to AccountRecordDetailActivity as an intent extra.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordDetailActivity;

final class CategoryNameItemClickListener implements OnItemClickListener {
    final Activity activity;

    CategoryNameItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        AccountRecord accountRecord = (AccountRecord) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, AccountRecordDetailActivity.class);
        // The extra key is a literal string, so any reader of this intent must use exactly the
        // same key.
        intent.putExtra("user_account_record_key", accountRecord);
        activity.startActivity(intent);
    }
}

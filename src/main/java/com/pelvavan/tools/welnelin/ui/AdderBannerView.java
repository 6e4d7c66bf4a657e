/*
 * Shows a banner of four shortcut buttons for adding entries. Payout and income open the record
 * editor with types 0 and 1, note opens the note screen, and others opens a list dialog whose four
 * rows open the editor with types 2 to 5. Each button click is also reported to analytics. The
 * list dialog is created on first use and reused, with this view as its item listener.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

public class AdderBannerView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Created by showOtherTypeDialog. onItemClick dismisses it, so it must exist before any item
     * click arrives.
     */
    private Dialog mOthersDialog;

    public AdderBannerView(Context context) {
        super(context);
        initView();
    }

    public AdderBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        View bannerView = inflate(getContext(), R.layout.add_account_record_banner, null);
        addView(bannerView, layoutParams);
        findViewById(R.id.payout).setOnClickListener(this);
        findViewById(R.id.income).setOnClickListener(this);
        findViewById(R.id.others).setOnClickListener(this);
        findViewById(R.id.note).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Casts the context to Activity, so this view must be inflated with an Activity context.
        AnalyticsReporter reporter = AppStatFactory.getInstance((Activity) getContext());
        switch (v.getId()) {
        case R.id.payout:
            // Passes type 0 with 0L and null as the remaining arguments; income below does the
            // same with type 1.
            Navigator.startAccountRecordEdit(getContext(), 0, 0L, null);
            reporter.reportExpenseRecordClick();
            break;
        case R.id.income:
            Navigator.startAccountRecordEdit(getContext(), 1, 0L, null);
            reporter.reportIncomeRecordClick();
            break;
        case R.id.others:
            showOtherTypeDialog();
            reporter.reportOtherRecordClick();
            break;
        case R.id.note:
            Navigator.startNote(getContext());
            reporter.reportRemarkRecordClick();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Context context = getContext();
        // List positions 0 to 3 map to record types 2 to 5, so the third item opens type 4; any
        // other position only dismisses the dialog.
        switch (position) {
        case 0:
            Navigator.startAccountRecordEdit(context, 2);
            break;
        case 1:
            Navigator.startAccountRecordEdit(context, 3);
            break;
        case 2:
            Navigator.startAccountRecordEdit(context, 4);
            break;
        case 3:
            Navigator.startAccountRecordEdit(context, 5);
            break;
        default:
            break;
        }
        mOthersDialog.dismiss();
    }

    private void createOtherDialog() {
        final Context context = getContext();
        // Rows come from the account_record_type_others array, and their order must match the
        // position mapping in onItemClick.
        String[] items = context.getResources().getStringArray(R.array.account_record_type_others);
        mOthersDialog = CustomDialog.createListDialog(context, items, this);
        mOthersDialog.setTitle(R.string.other_type);
    }

    private void showOtherTypeDialog() {
        if (mOthersDialog == null) {
            createOtherDialog();
        }
        mOthersDialog.show();
    }
}

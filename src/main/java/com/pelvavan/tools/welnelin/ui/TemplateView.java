/*
 * Shows the stored templates in a grid, with a null placeholder at position 0 that opens
 * TemplateEditorActivity. Tapping any other cell remembers that template and shows a number
 * dialog. The confirmed number becomes the template's default money and is used to create a record
 * from the template. A toast then reports success or failure, and the listener is notified on
 * success. refresh reloads the cells from the template logic, reusing one adapter.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Template;
import com.pelvavan.tools.welnelin.adapter.TemplateAdapter;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;

import java.util.ArrayList;
import java.util.List;

public class TemplateView extends GridView implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The template of the last tapped cell. The dialog callback reads it, so it must be set before
     * the user confirms a number.
     */
    Template mTemplate;
    TemplateViewListener mTemplateViewListener;
    /**
     * One dialog is built once in init and reused for every tap.
     */
    private CaculateDialog mCaculateDialog;

    public TemplateView(Activity activity) {
        super(activity);
        init();
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void refresh() {
        TemplateAdapter adapter = (TemplateAdapter) getAdapter();
        // The adapter is created only on the first refresh. Later calls clear it and refill it, so
        // listeners and scroll state stay attached to the same adapter.
        if (adapter == null) {
            adapter = new TemplateAdapter(getContext(), new ArrayList<Template>());
            setAdapter(adapter);
        } else {
            adapter.clear();
        }
        List<Template> list = LogicFactory.getTemplateLogic(getContext()).getTemplateList();
        // The first cell is the "add template" entry
        list.add(0, null);
        adapter.addItems(list);
    }

    private void init() {
        // Templates load as soon as the view is constructed, through any of the constructors.
        refresh();
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        mCaculateDialog = new CaculateDialog(getContext(), new CaculateDialog.OnGetNumberListener() {
            @Override
            public void setNumberFinish(CaculateDialog dialog, double value) {
                // This changes the tapped Template object itself, so the value stays on that
                // instance after the record is made.
                mTemplate.setDefaultMoney(value);
                AccountRecord accountRecord = LogicFactory.getAccountRecordLogic(
                        (Application) getContext().getApplicationContext()).createFromTemplate(mTemplate);
                if (accountRecord != null) {
                    ToastUtils.show(getContext(),
                            getContext().getString(R.string.toast_msg_save_accounts_success,
                                    accountRecord.getName(),
                                    accountRecord.getCurrencySign() + accountRecord.getMoney()));
                    if (mTemplateViewListener != null) {
                        mTemplateViewListener.onAddAccountRecordSuccess();
                    }
                } else {
                    showToast(R.string.toast_msg_save_user_accounts_failure);
                }
                // The dialog is reset to 0.0 after every attempt, whether or not the record was
                // saved.
                dialog.setMoneyValue(0.0);
            }
        });
        mCaculateDialog.setConfirmButtonText(getContext().getString(R.string.button_save));
    }

    final void showToast(int messageId) {
        ToastUtils.show(getContext(), messageId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the null placeholder added in refresh, so it never reaches the Template
        // cast below.
        if (position == 0) {
            ((Activity) getContext()).startActivityForResult(new Intent(getContext(),
                    TemplateEditorActivity.class), 8);
        } else {
            mCaculateDialog.show();
            // Assigning after show still works, because confirmation happens only after this
            // method returns.
            mTemplate = (Template) parent.getItemAtPosition(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Long presses are reported as unhandled.
        return false;
    }

    public void setTemplateViewListener(TemplateViewListener templateViewListener) {
        this.mTemplateViewListener = templateViewListener;
    }

    public interface TemplateViewListener {
        public void onAddAccountRecordSuccess();
    }

}

/*
 * Looks up a parcel's tracking state. The user picks a courier company from a spinner and types a
 * tracking number. A search shows a progress dialog, fetches the result text on a background
 * AsyncTask and writes it into a scrollable text view. When the fetch finishes, the same task
 * closes the dialog. The cancel button closes the screen. When the screen is destroyed, the last
 * task started is cancelled, so its result is not delivered to a finished activity.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.kuaidi.KuaidiUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.utils.StringUtils;

public class KuaidiSearchActivity extends FrameActivity implements
        View.OnClickListener {

    /**
     * The dialog id used with showDialog, dismissDialog and onCreateDialog to name the progress
     * dialog.
     */
    private final int mProgressDialog = 1;

    /**
     * Only the most recent search task is kept here. Each search replaces it.
     */
    private AsyncTask<Void, Void, String> mSearchTask;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kuaidi_search_layout);
        setBottomLayoutVisible(false);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mSearchTask != null) {
            // cancel(false) does not interrupt a running fetch. Because the task is cancelled,
            // onPostExecute is not called, so it never touches the destroyed views.
            mSearchTask.cancel(false);
        }
        super.onDestroy();
    }

    private void initView() {
        CustomSpinner cs = (CustomSpinner) findViewById(R.id.kuaidi_com);
        // Fills the spinner with the courier list and selects entry 0.
        cs.setList(KuaidiUtils.getCompList(this).toArray(), 0);
        findViewById(R.id.bottom_btn_search).setOnClickListener(this);
        findViewById(R.id.bottom_btn_cancel).setOnClickListener(this);
        TextView tv = (TextView) findViewById(R.id.result);
        // Lets a long result scroll inside the text view.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_btn_cancel:
                finish();
                break;
            case R.id.bottom_btn_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * showDialog calls this only the first time an id is used, and the activity reuses the dialog
     * after that. The cancel button has no listener, so pressing it just closes the dialog.
     */
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog;
        if (dialogId == mProgressDialog) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            dialog = progressDialog;
            progressDialog.setTitle(R.string.dialog_title_text);
            progressDialog.setMessage(getString(R.string.exchange_loading));
            progressDialog.setButton(getString(R.string.button_cancel),
                    (DialogInterface.OnClickListener) null);
        } else {
            dialog = super.onCreateDialog(dialogId);
        }
        return dialog;
    }

    private void search() {
        final String num = ((EditText) findViewById(R.id.kuaidi_num))
                .getText().toString();
        // An empty number shows a toast and starts no request and no dialog.
        if (!StringUtils.isNotEmpty(num)) {
            ToastUtils.show(this, R.string.kuaidi_empty_num);
            return;
        }
        final CustomSpinner cs = (CustomSpinner) findViewById(R.id.kuaidi_com);
        // The dialog is shown before the task starts, and onPostExecute dismisses it.
        showDialog(mProgressDialog);
        // The chosen company is read on the main thread and captured here, so the background
        // thread does not touch the spinner.
        final KuaidiUtils.KuaidiComp com = (KuaidiUtils.KuaidiComp) cs.getCheckedItem();
        mSearchTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // The network lookup runs off the main thread, using the company's id and the
                // typed number.
                return KuaidiUtils.getTextState(com.id, num);
            }

            @Override
            protected void onPostExecute(String result) {
                // An empty or missing result is replaced by the no-result message, so the view
                // always shows some text.
                if (!StringUtils.isNotEmpty(result)) {
                    result = getString(R.string.kuaidi_no_result);
                }
                TextView tv = (TextView) findViewById(R.id.result);
                tv.setText(result);
                dismissDialog(mProgressDialog);
            }

        }.execute();
    }
}

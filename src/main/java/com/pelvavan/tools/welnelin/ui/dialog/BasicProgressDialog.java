/*
 * Gives progress dialogs two error prompts, one for storage card failures and one for exceptions.
 * Each offers a retry button that calls the subclass's onRetry.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pelvavan.tools.welnelin.R;

import java.net.ConnectException;

/**
 * 数据提示Dialog
 */
public abstract class BasicProgressDialog extends CustomProgressDialog {

    public BasicProgressDialog(Context context) {
        super(context);
    }

    protected void showSDCardErrorDialog() {
        // Cancel has no listener, so it only closes the prompt.
        new AlertDialog.Builder(getContext()).setIcon(R.drawable.error).setTitle(R.string.dialog_title_error)
                .setMessage(R.string.text_backup_sdcard_error)
                .setNegativeButton(R.string.button_cancel, null)
                .setNeutralButton(R.string.button_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRetry();
                    }
                }).show();
    }

    protected void showExceptionDialog(Exception e) {
        String contentMsg = null;
        // Null gives the generic unknown-error text, a ConnectException gives a fixed
        // connection-reset message, and anything else gives the exception's toString, which is its
        // class name plus its message.
        if (e == null) {
            contentMsg = getContext().getString(R.string.text_unknown_err);
        } else if (e instanceof ConnectException) {
            contentMsg = "连接被重置";
        } else {
            contentMsg = e.toString();
        }
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(getContext());
        dialog.setTitle(R.string.dialog_title_error);
        dialog.setContent(contentMsg);
        dialog.setButton(getContext().getString(R.string.button_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
        dialog.setButton(R.string.button_cancel);
        dialog.show();
    }

    /**
     * Called from the retry button of either prompt; subclasses restart their work here.
     */
    protected abstract void onRetry();
}

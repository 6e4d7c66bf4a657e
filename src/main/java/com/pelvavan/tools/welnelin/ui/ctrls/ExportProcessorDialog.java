/*
 * Starts exporting a bill, an account book or a list of books as soon as it is built, passing
 * itself to BackupExporter as the progress callback. Each public constructor records its source
 * and file type before exporting, so onRetry can repeat the same export; a
 * NotAuthenticatedException from the exporter shows the Google login dialog instead. On success it
 * offers to open the result: one file is opened directly, while several open the first file's
 * folder. Subclasses replace onFinishOverrided to handle the files another way.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupExporter;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

import java.io.File;
import java.util.List;

public class ExportProcessorDialog extends ProcessDialog {

    protected Bill mBill;

    protected AccountBook mAccountBook;

    protected List<AccountBook> mList;

    /**
     * Kept for onRetry and onSavingFileOverrided; the value goes to BackupExporter unchanged.
     */
    private int mFileType;

    protected ExportProcessorDialog(Context context) {
        super(context, R.string.dialog_title_exporting);
    }

    public ExportProcessorDialog(Context context, Bill bill, int fileType) {
        this(context);
        this.mFileType = fileType;
        this.mBill = bill;
        try {
            BackupExporter efw = new BackupExporter((Application) getContext().getApplicationContext(), this);
            efw.export(bill, fileType);
        } catch (NotAuthenticatedException e) {
            showGoogleLoginDialog();
        }
    }

    public ExportProcessorDialog(Activity activity, List<AccountBook> list, int fileType) {
        this(activity);
        this.mFileType = fileType;
        this.mList = list;
        try {
            BackupExporter efw = new BackupExporter(activity.getApplication(), this);
            efw.export(mList, mFileType);
        } catch (NotAuthenticatedException e) {
            showGoogleLoginDialog();
        }
    }

    public ExportProcessorDialog(Activity activity, AccountBook accountBook, int fileType) {
        this(activity);
        this.mFileType = fileType;
        this.mAccountBook = accountBook;
        try {
            BackupExporter efw = new BackupExporter(activity.getApplication(), this);
            efw.export(accountBook, mFileType);
        } catch (NotAuthenticatedException e) {
            showGoogleLoginDialog();
        }
    }

    @Override
    protected void onFinishOverrided(String... fileNames) {
        showMessage(fileNames);
    }

    private void showMessage(final String[] files) {
        CustomDialog dlg = CustomDialog.createSimpleMsgDialog(getContext());
        dlg.setTitle(R.string.toast_msg_export_success);
        StringBuilder info = new StringBuilder();
        // info always starts with a newline and a prompt, so the length check below is always true
        // and each file name goes on its own line; two files give newline, folder prompt, newline,
        // first path, newline, second path.
        if (files.length == 1) {
            info.append("\n").append(getContext().getString(R.string.is_open_export_file));
        } else {
            info.append("\n").append(getContext().getString(R.string.is_open_export_dir));
        }
        for (String fileName : files) {
            if (info.length() != 0) {
                info.append("\n");
            }
            info.append(fileName);
        }
        // The No button has no listener, so it only dismisses.
        dlg.setButton(R.string.button_no);
        dlg.setButton(getContext().getString(R.string.button_yes), new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (files.length == 1) {
                    uri = Uri.parse("file://" + files[0]);
                } else {
                    // With several files, only the parent folder of the first file is opened.
                    uri = Uri.parse("file://" + new File(files[0]).getParent());
                }
                String type = "text/plain";
                intent.setDataAndType(uri, type);
                Intent chooser = Intent.createChooser(intent, getContext().getString(R.string.select_open_export_file_app));
                // If no app can handle the chooser, the exception is swallowed and nothing is
                // shown.
                try {
                    getContext().startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    // 没有合适的应用用于处理数据
                }
            }
        });
        dlg.setContent(info);
        dlg.show();
    }

    @Override
    protected void onSavingFileOverrided() {
        // Only type 4 swaps in the uploading title; every other type keeps the parent's behaviour.
        if (mFileType == 4) {
            setTitle(R.string.data_mgr_uploading_docs);
        } else {
            super.onSavingFileOverrided();
        }
    }

    @Override
    protected void onRetry() {
        try {
            Application app = (Application) getContext().getApplicationContext();
            // Checks the list, then the account book, then the bill; each public constructor sets
            // exactly one of them. If none is set, only show() runs.
            if (mList != null) {
                new BackupExporter(app, this).export(mList, mFileType);
            } else if (mAccountBook != null) {
                new BackupExporter(app, this).export(mAccountBook, mFileType);
            } else if (mBill != null) {
                new BackupExporter(app, this).export(mBill, mFileType);
            }
            // show() runs after the export restarts, reopening this dialog for the new attempt.
            show();
        } catch (NotAuthenticatedException e) {
            showGoogleLoginDialog();
        }
    }

}

/*
 * Runs an export like its parent, then, once the files are written, opens an email chooser with
 * them attached. The subject is a book name or a bill name, or, for a list export, every book name
 * each followed by a comma.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;

import java.util.ArrayList;
import java.util.List;

public class ExportEmailProcessorDialog extends ExportProcessorDialog {

    private String mEmailSubject = null;

    public ExportEmailProcessorDialog(Activity activity, AccountBook accountBook) {
        super(activity, accountBook, 2);
        mEmailSubject = accountBook.getName();
    }

    public ExportEmailProcessorDialog(Activity activity, List<AccountBook> list) {
        super(activity, list, 2);
        mEmailSubject = "";
        for (AccountBook ab : mList) {
            mEmailSubject += ab.getName() + ",";
        }
        mList = list;
    }

    protected ExportEmailProcessorDialog(Context context) {
        super(context);
        setTitle(R.string.dialog_title_creating_email_file);
    }

    public ExportEmailProcessorDialog(Context context, Bill bill) {
        super(context, bill, 2);
        mEmailSubject = bill.getName();
    }

    @Override
    protected void onFinishOverrided(String... fileNames) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        // One file is sent as a single stream; several switch the action to ACTION_SEND_MULTIPLE
        // with a list; none leaves the intent without an attachment.
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (int i = 0; i < fileNames.length; i++) {
            uris.add(Uri.parse("file://" + fileNames[i]));
        }
        if (uris.size() > 1) {
            mailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            mailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else if (!uris.isEmpty()) {
            mailIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        // The type is text/html for every attachment, whatever each file's extension.
        mailIntent.setType("text/html");
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, mEmailSubject);
        getContext().startActivity(Intent.createChooser(mailIntent, getContext().getString(R.string.dialog_title_select_email_client)));
    }

}

package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.ui.dialog.ExportProcessorDialog;

import java.util.ArrayList;
import java.util.List;

public class ExportEmailProcessorDialog extends ExportProcessorDialog {

    private String mEmailSubject = null;

    public ExportEmailProcessorDialog(Activity activity, AccountBook accountBook) {
        super(activity, accountBook, 2);
        mEmailSubject = accountBook.getName();
    }

    public ExportEmailProcessorDialog(Activity activity, List<AccountBook> accountBooks) {
        super(activity, accountBooks, 2);
        mEmailSubject = "";
        // Each name from mList is followed by a comma, so books named A and B give "A,B,".
        for (AccountBook accountBook : mList) {
            mEmailSubject += accountBook.getName() + ",";
        }
        mList = accountBooks;
    }

    protected ExportEmailProcessorDialog(Context context) {
        super(context);
        // This constructor leaves the subject null, so the intent carries a null subject extra.
        setTitle(R.string.dialog_title_creating_email_file);
    }

    public ExportEmailProcessorDialog(Context context, Bill bill) {
        super(context, bill, 2);
        mEmailSubject = bill.getName();
    }

    @Override
    protected void onFinishOverrided(String... paths) {
        // More than one path uses SEND_MULTIPLE with the URI list, one path attaches a single
        // stream, and zero paths attach nothing but still open the chooser.
        Intent i = new Intent(paths.length > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (int index = 0; index < paths.length; index++) {
            uris.add(Uri.parse("file://" + paths[index]));
        }
        if (paths.length > 1) {
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else if (paths.length == 1) {
            i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        }
        // The MIME type is always text/html, whatever the exported files contain.
        i.setType("text/html");
        i.putExtra(Intent.EXTRA_SUBJECT, mEmailSubject);
        getContext().startActivity(
                Intent.createChooser(i,
                        getContext()
                                .getString(R.string.dialog_title_select_email_client)));
    }
}

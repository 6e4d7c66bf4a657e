/*
 * Lets the user pick one of six entry types and returns a home-screen shortcut for it as this
 * activity's result, with the list reachable only past the password view. onCreate puts the list
 * layout inside the password view. onSuccess, onNonePassword and onAlreadyLogin each reveal the
 * list, while onPasswordError does nothing, so the list stays hidden. A tap maps the row position
 * to a target activity and record type, packs name, icon and launch intent into the result, and
 * finishes.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.adapter.MultipleLineIconAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.MultipleLineIconAdapter.MultipleLineIcon;
import com.pelvavan.tools.welnelin.ui.base.PasswordCheckActivity;

import java.util.ArrayList;
import java.util.List;

public class ShortcutActivity extends PasswordCheckActivity implements
        AdapterView.OnItemClickListener {
    /**
     * Shared by all instances and filled once by the static block; the order of entries must match
     * the position cases in createShortcut, since the row index alone picks the target.
     */
    private static final List<MultipleLineIcon> LIST = new ArrayList<MultipleLineIcon>();

    static {
        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_payout_one, R.string.text_payout_desc,
                R.drawable.ico_payout2));

        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_income_one, R.string.text_income_one,
                R.drawable.ico_income2));

        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_transfer_one, R.string.text_transfer_desc,
                R.drawable.b_transfer));

        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_borrow_one, R.string.text_borrow_desc,
                R.drawable.b_borrow));

        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_loan_one, R.string.text_loan_desc,
                R.drawable.b_loan));

        LIST.add(new MultipleLineIconAdapter.MultipleLineIcon(
                R.string.text_reimburse_one, R.string.text_reimburse_desc,
                R.drawable.b_reimburse));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password);
        setPasswordView(R.id.password_view);
        // The shortcut layout is added inside the password view, so the list sits behind the
        // password panel until showListView hides that panel.
        mPasswordView.addView(R.layout.shortcut);
    }

    /**
     * Builds the result intent the caller receives: the name comes from the entry's first string
     * resource, the icon from its drawable, and the launch intent from the position switch below.
     */
    private void createShortcut(int position, MultipleLineIcon multipleLineIcon) {
        Intent shortcut = new Intent();
        // getFirst() is turned into text and parsed back into an int, which is then used as a
        // string resource id.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                getString(Integer.valueOf(multipleLineIcon.getFirst()
                        .toString())));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(this,
                        multipleLineIcon.getIcon()));

        Intent shortcutIntent = new Intent();
        // Positions follow LIST: 0 payout gives art_type 0, 1 income gives 1, 2 transfer opens
        // TransferActivity with no type, 3 borrow gives 4, 4 loan gives 5 and 5 reimburse gives 3;
        // e.g. tapping the fourth row opens AccountRecordEditActivity with art_type 4.
        Class<?> cls = null;
        // the editor is opened with the record type matching the list entry
        switch (position) {
        case 0:
            cls = AccountRecordEditActivity.class;
            shortcutIntent.putExtra("art_type", 0);
            break;
        case 1:
            cls = AccountRecordEditActivity.class;
            shortcutIntent.putExtra("art_type", 1);
            break;
        case 2:
            cls = TransferActivity.class;
            break;
        case 3:
            cls = AccountRecordEditActivity.class;
            shortcutIntent.putExtra("art_type", 4);
            break;
        case 4:
            cls = AccountRecordEditActivity.class;
            shortcutIntent.putExtra("art_type", 5);
            break;
        case 5:
            cls = AccountRecordEditActivity.class;
            shortcutIntent.putExtra("art_type", 3);
            break;
        default:
            break;
        }
        shortcutIntent.setClass(this, cls);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // RESULT_OK together with finish hands the shortcut back to whoever started this activity
        // for a result.
        setResult(RESULT_OK, shortcut);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Taking the item from the adapter gives the same LIST entry that the row shows.
        MultipleLineIcon multipleLineIcon = (MultipleLineIcon) parent
                .getAdapter().getItem(position);
        createShortcut(position, multipleLineIcon);
    }

    private void showListView() {
        // The password panel is hidden first so that only the list remains visible.
        mPasswordView.hidePasswordPanel();
        MultipleLineIconAdapter adapter = new MultipleLineIconAdapter(this,
                LIST, "icon", "first", "second");
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSuccess() {
        showListView();
    }

    @Override
    protected void onPasswordError() {

    }

    @Override
    protected void onNonePassword() {
        showListView();
    }

    @Override
    protected void onAlreadyLogin() {
        showListView();
    }

}

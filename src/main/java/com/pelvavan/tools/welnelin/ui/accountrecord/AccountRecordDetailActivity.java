/*
 * Shows one record read from the launching intent under "user_account_record_key", using a note
 * layout for type 11 and a full detail layout for every other type, then fills the views through
 * updateView. A more-menu offers copy, move to another account book, modify and delete, each
 * handed to AccountRecordAction. A move, or a record returned through onActivityResult, updates
 * the shown record and redraws it. mActionType and mResultIntent carry what changed, and finish
 * always returns them to the caller with RESULT_OK. For non-note records, each resume also checks
 * whether the record name exists as a category and offers to save it.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl.QueryCondition;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.AppSettings;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.RecordTypeUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 账单流水详情界面
 */
public class AccountRecordDetailActivity extends BaseSwipeBackActivity {

    /**
     * The record being shown. onCreate calls getType on it right away, so the launching intent
     * must carry this extra.
     */
    AccountRecord mAccountRecord;

    AccountRecordAction mAction;
    private AccountLogic mAccountLogic;
    private CategoryLogic mCategoryLogic;

    /**
     * Reported back as "extra_key_action_type": -1 while nothing changed, 1 after a move or an
     * edit, and 2 or 5 after a delete, depending on the record type.
     */
    int mActionType = -1;

    /**
     * Created once so that extras put in by the callbacks build up until finish sends it.
     */
    Intent mResultIntent = new Intent();

    private IAccountRecordLogic mAccountRecordLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountRecord = (AccountRecord) getIntent().getSerializableExtra("user_account_record_key");
        mAction = AccountRecordAction.getInstance(this);
        mAccountLogic = LogicFactory.getAccountLogic(this);
        mCategoryLogic = LogicFactory.getCategoryLogic(this);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);

        // type 11 is a note entry
        if (mAccountRecord.getType() == 11) {
            // The layout must be chosen before ButterKnife.bind and the findViewById calls,
            // because both look up views in the content set here.
            setContentView(R.layout.note_detail);
        } else {
            setContentView(R.layout.account_record_detail_layout);
        }
        ButterKnife.bind(this);
        initMoreMenus();
        updateView();
    }

    /**
     * Runs from onCreate and again after every change to the record, so both fill methods must be
     * safe to repeat on views that are already filled.
     */
    final void updateView() {
        if (mAccountRecord.getType() == 11) {
            updateNoteView();
        } else {
            updateAccountRecordView();
        }
    }

    private void updateNoteView() {
        TextView contentView = (TextView) findViewById(R.id.content);
        // A note has no separate body field, so its gain text is shown as the content.
        contentView.setText(mAccountRecord.getGain());

        TextView timeView = (TextView) findViewById(R.id.occur_at);
        timeView.setText(DateFormat.format("yyyy/MM/dd", mAccountRecord.getOccurAt()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the prompt reflects categories added while this screen was
        // in the background.
        if (mAccountRecord.getType() != 11) {
            updateCategoryExistView();
        }
    }

    private void updateCategoryExistView() {
        String recordName = mAccountRecord.getName();
        boolean isExisted = mCategoryLogic.hasCategoryName(recordName);
        findViewById(R.id.remind_save_category).setVisibility(isExisted ? View.GONE : View.VISIBLE);
        // The click listener is only attached when the name is missing. It passes both the name
        // and the type, so the new category is made for this record's type.
        if (!isExisted) {
            ((TextView) findViewById(R.id.remind_save_text)).setText(
                    getString(R.string.account_record_remind_save_category, recordName));
            findViewById(R.id.add_category).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAction.addAsCategory(mAccountRecord.getName(), mAccountRecord.getType());
                }
            });
        }
    }

    private void initMoreMenus() {
        setMoreMenu(new String[]{
                getString(R.string.menu_text_copy),
                getString(R.string.menu_text_move_to),
                getString(R.string.menu_text_modify),
                getString(R.string.menu_text_delete)
        });

        // Only the first item, copy, is disabled for read-only types. Move, modify and delete stay
        // enabled.
        if (mAccountRecordLogic.isReadOnlyType(mAccountRecord.getType())) {
            mMoreMenu.setItemEnabled(0, false);
        }
    }

    @Override
    protected void onMoreMenuItemClick(int index) {
        // The indexes follow the order of the array in initMoreMenus, so reordering either one
        // means changing both.
        switch (index) {
            case 0:
                mAction.copy(mAccountRecord);
                // Copy closes this screen at once. finish still reports whatever mActionType
                // already holds.
                finish();
                break;
            case 1:
                mAction.changeAccountBook(mAccountRecord, new AccountRecordAction.ActionCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean result) {
                        // Marks the record as changed and puts the moved record into the result,
                        // so the caller sees the new account book.
                        mActionType = 1;
                        mResultIntent.putExtra("user_account_record_key", mAccountRecord);
                        updateView();
                    }
                });
                break;
            case 2:
                modify();
                break;
            case 3:
                delete();
        }
    }

    private void updateAccountRecordView() {
        // The view only fills for a non-null record. In practice onCreate has already used it.
        if (mAccountRecord == null) {
            return;
        }
        TextView typeView = (TextView) findViewById(R.id.type);
        TextView nameView = (TextView) findViewById(R.id.name);
        TextView gainView = (TextView) findViewById(R.id.gain);
        TextView moneyView = (TextView) findViewById(R.id.money);
        TextView upperMoneyView = (TextView) findViewById(R.id.upper_money);

        String gain = mAccountRecord.getGain();
        double money = mAccountRecord.getMoney();
        TextView currencySignView = (TextView) findViewById(R.id.currency);
        currencySignView.setText(mAccountRecord.getCurrencySign());

        // The money in Chinese capital numerals is filled only for a Chinese locale. Otherwise
        // upper_money keeps whatever the layout gives it.
        if (AppSettings.isChineseLocale()) {
            upperMoneyView.setAutoLinkMask(Linkify.ALL);
            upperMoneyView.setText(MoneyUtils.toChineseCapital(money));
        }

        nameView.setText(mAccountRecord.getName());
        typeView.setText(RecordTypeUtils.getRecordTypeLabel(this, mAccountRecord.getType()));
        moneyView.setText(RecordTypeUtils.formatSignedAmount(money, mAccountRecord.getType()));

        View vGainBox = findViewById(R.id.gain_box);
        // An empty or missing gain hides the whole gain row instead of showing an empty label.
        if (StringUtils.isNotEmpty(gain)) {
            gainView.setText(gain);
            vGainBox.setVisibility(View.VISIBLE);
        } else {
            vGainBox.setVisibility(View.GONE);
        }

        Account account = mAccountRecord.getAccount();
        TextView accountNameView = (TextView) findViewById(R.id.account_name);
        ImageView accountTypeIconView = (ImageView) findViewById(R.id.account_type_icon);
        if (account != null) {
            // The stored account is replaced by a fresh lookup by uid. If the lookup finds
            // nothing, the record's account becomes null and the screen shows "-".
            account = mAccountLogic.getAccountByUid(account.getUid());
            mAccountRecord.setAccount(account);
        }
        if (account != null) {
            accountNameView.setText(AccountDisplayUtils.getAccountAlias(this, account));
            accountTypeIconView.setVisibility(View.VISIBLE);
            accountTypeIconView.setImageResource(PictureUtils.getAccountIcon(account));
        } else {
            accountNameView.setText("-");
            accountTypeIconView.setVisibility(View.GONE);
        }

        TextView occurAtView = (TextView) findViewById(R.id.occur_at);
        occurAtView.setText(DateFormat.format("yyyy.MM.dd", mAccountRecord.getOccurAt()));

        TextView createAtView = (TextView) findViewById(R.id.create_at);
        createAtView.setText(DateFormat.format("yyyy.MM.dd kk:mm", mAccountRecord.getCreateAt()));

        updateAccountBookView();

        // A missing place becomes an empty string, so it takes the same hidden-row path as a place
        // with no name.
        String address = mAccountRecord.getPlace() == null ? "" : mAccountRecord.getPlace().getName();
        View vFieldAddress = findViewById(R.id.field_address);
        if (CyclicTaskUtils.isNotEmpty(address)) {
            TextView tvField = (TextView) findViewById(R.id.address);
            vFieldAddress.setVisibility(View.VISIBLE);
            tvField.setText(address);
        } else {
            vFieldAddress.setVisibility(View.GONE);
        }

        setPicView();

        // This finds the bounds of the local day that holds occurAt. For example, 14:30 gives
        // start at 00:00:00.000 of that day. end is start plus 86,400,000 − 1 ms, which is
        // 23:59:59.999.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mAccountRecord.getOccurAt());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.clear(Calendar.MILLISECOND);
        long start = calendar.getTimeInMillis();
        long end = start + DateUtils.DAY_IN_MILLIS - 1;

        QueryCondition myCondition = new QueryCondition();
        myCondition.setStartTime(start);
        myCondition.setEndTime(end);
    }

    /**
     * Only the first picture in the list is shown. With no picture, the account book's colour
     * fills the picture area and the title bar.
     */
    private void setPicView() {
        final ImageView picView = (ImageView) findViewById(R.id.pic);
        List<String> fileNames = mAccountRecord.getPicList();
        String fileName = null;
        if (fileNames != null && !fileNames.isEmpty()) {
            fileName = fileNames.get(0);
        }

        if (fileName == null) {
            AccountBook accountBook = LogicFactory.getAccountBookLogic(this)
                    .getAccountBook(mAccountRecord.getAccountBookId());
            if (accountBook != null) {
                // Clears any bitmap left from an earlier run, for example when the view redraws
                // after a move.
                picView.setImageResource(0);
                picView.setBackgroundColor(accountBook.getRgbColor());
                setTitleViewColor(accountBook.getRgbColor());
            }
        } else {
            //如果预览的图片存在 
            new AsyncTask<String, Void, Bitmap>() {
                String fileName;

                @Override
                protected Bitmap doInBackground(String... params) {
                    fileName = params[0];
                    return PictureUtils.loadPicture(AccountRecordDetailActivity.this, fileName);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // Taps are wired only after decoding finishes, so the full picture can't be
                    // opened until the preview has loaded.
                    picView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                openImage(PictureUtils.getPictureFile(fileName));
                            } catch (SDCardUtils.StorageException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    picView.setImageBitmap(bitmap);
                };
            }.execute(fileName);
        }
    }

    private void updateAccountBookView() {
        if (mAccountRecord.getType() != 11) {
            AccountBook currentAccountBook = LogicFactory.getAccountBookLogic(getApplication())
                    .getAccountBook(mAccountRecord.getAccountBookId());
            TextView accountBookNameView = (TextView) findViewById(R.id.account_book_name);
            // The name is only set when the book is found. Otherwise the view keeps its earlier or
            // layout text.
            if (currentAccountBook != null) {
                accountBookNameView.setText(currentAccountBook.getName());
            }
        }
    }

    private void delete() {
        mAction.delete(mAccountRecord, new AccountRecordAction.ActionCallback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                // A failed delete leaves the screen open and mActionType unchanged.
                if (result) {
                    int type = mAccountRecord.getType();
                    // Types 9 and 10 are reported as 5, and every other type as 2, so the caller
                    // can tell the two kinds of delete apart.
                    if (type == 10 || type == 9) {
                        mActionType = 5;
                    } else {
                        mActionType = 2;
                    }
                    finish();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent that carries a record counts as an edit, whatever the request or
        // result code. copyFrom updates the shared object in place, so the menu callbacks keep
        // pointing at current data.
        if (data != null) {
            AccountRecord result = (AccountRecord) data.getSerializableExtra("user_account_record_key");
            if (result != null) {
                mAccountRecord.copyFrom(result);
                mActionType = 1;
                mResultIntent.putExtra("user_account_record_key", mAccountRecord);
                updateView();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processed = super.onKeyDown(keyCode, event);
        // finish is called only when the base class reports it handled the back key.
        if (processed && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return processed;
    }

    @Override
    public void finish() {
        // Every way out passes through here, so the caller always receives the action type and any
        // updated record with RESULT_OK.
        mResultIntent.putExtra("extra_key_action_type", mActionType);
        setResult(RESULT_OK, mResultIntent);
        super.finish();
    }

    final void openImage(final File fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(fileName), "image/*");
        startActivity(intent);
    }

    private void modify() {
        // Nothing is refreshed here. The screen only updates when onActivityResult receives a
        // record.
        mAction.modify(mAccountRecord);
    }
}

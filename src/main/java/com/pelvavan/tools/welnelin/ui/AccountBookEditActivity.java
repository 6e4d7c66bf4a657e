/*
 * Creates a new account book, or edits the one passed in the "account_book" intent extra, using a
 * name field, a color picker and Save/Cancel bottom buttons. A book whose id is not positive is
 * treated as new: it starts with a suggested color and an empty name, while an existing book shows
 * its own name and color. The picked color is written into the book as soon as it is chosen.
 * Saving sets the name, stores the book through AccountBookLogic and closes the screen, unless the
 * logic rejects the name as empty.
 */
package com.pelvavan.tools.welnelin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;

public class AccountBookEditActivity extends FrameActivity implements DialogUtils.OnColorSelectedListener {
    private AccountBookLogic mAccountBookLogic;
    private AccountBook mAccountBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_book_edit_layout);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
        mAccountBook = (AccountBook) getIntent().getSerializableExtra("account_book");
        if (mAccountBook == null) {
            // With no extra a blank book is used; initView and save then take the new-book
            // branches based on its id.
            mAccountBook = new AccountBook();
        }
        initBottomMenus();
        initView();
    }

    private void initBottomMenus() {
        Button[] buttons = new Button[2];
        buttons[0] = createBottomButton(R.id.btn_save, R.string.button_save);
        buttons[1] = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
        setBottomMenu(buttons);
    }

    @Override
    protected void onBottomButtonClick(int btnId) {
        switch (btnId) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }
    private void save() {
        String name = getEditText(R.id.account_book_name);
        // 新帐本是普通帐本；修改时保留原类型，默认帐本改名后仍是默认帐本
        if (mAccountBook.getId() == 0) {
            mAccountBook.setType(1);
        }
        mAccountBook.setName(name);
        try {
            // On an empty name the screen stays open with a toast; name and type are already on
            // mAccountBook, so the next save uses whatever the field holds then.
            mAccountBookLogic.saveAccountBook(mAccountBook);
            finish();
        } catch (EmptyAccountBookNameException e) {
            ToastUtils.show(this, R.string.toast_msg_input_account_book_name);
        }

    }

    private void initView() {
        int title, color;
        EditText accountName = (EditText) findViewById(R.id.account_book_name);
        if (mAccountBook.getId() > 0) {
            title = R.string.account_book_edit;
            color = mAccountBook.getRgbColor();
            // Only existing books prefill the field; a new book starts with whatever text the
            // layout gives it.
            accountName.getText().append(mAccountBook.getName());
        } else {
            title = R.string.account_book_new;
            // New books start with the suggested color from AccountBookColorUtils rather than a
            // stored one.
            color = AccountBookColorUtils.getRemindRgbColor(this);
        }
        findViewById(R.id.field_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showColorDialog(AccountBookEditActivity.this, AccountBookEditActivity.this);
            }
        });
        setTitle(title);
        setCurrColor(color);
    }

    private void setCurrColor(int color) {
        findViewById(R.id.color).setBackgroundColor(color);
        // Updating the model along with the swatch means save stores the last color picked,
        // whether it came from initView or onSelected.
        mAccountBook.setRgbColor(color);
    }

    @Override
    public void onSelected(int color) {
        setCurrColor(color);
    }

}

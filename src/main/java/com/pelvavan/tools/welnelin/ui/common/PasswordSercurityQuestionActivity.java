/*
 * Screen for the password recovery question, with two modes chosen by the password_set_type extra.
 * In reset mode it shows the stored question read-only, checks the typed answer against the saved
 * one and, on a match, launches the reset-by-question pattern screen. When that screen returns
 * RESULT_OK, it saves the question and answer and finishes. In any other mode the user picks one
 * of the prepared questions in a single-choice dialog, types an answer, and saves or skips. The
 * result is RESULT_OK only after a save.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordMgrActivity;

public class PasswordSercurityQuestionActivity extends FrameActivity implements AdapterView.OnItemClickListener {

    /**
     * The only request code used; onActivityResult acts only on this one.
     */
    private static final int REQUEST_CODE_RESET_PASSWORD = 0;
    private PasswordLogic mPasswordLogic;
    /**
     * Index into mPreparedQuestions of the question shown; it starts at 0, onItemClick updates it,
     * and it is passed to the dialog as the checked item.
     */
    int mQuestionIndex = 0;
    private int mType;
    String[] mPreparedQuestions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        // A missing extra defaults to RESET_BY_QUESTION, which isResetPwdMode does not count as
        // reset, so such a launch runs the choose-and-save flow.
        mType = getIntent().getIntExtra(PasswordMgrActivity.PASSWORD_SET_TYPE,
                PasswordMgrActivity.PASSWORD_SET_TYPE_RESET_BY_QUESTION);
        mPasswordLogic = LogicFactory.getPasswordLogic(this);
        setContentView(R.layout.set_password_question_layout);
        initView();
        initBottomButtons();
    }

    private void initBottomButtons() {
        Button okButton = createBottomButton(R.id.btn_save, R.string.button_ok);
        // Reset mode offers only OK; set mode adds Skip, which finishes with the RESULT_CANCELED
        // set in onCreate.
        if (isResetPwdMode()) {
            setBottomMenu(new Button[]{okButton});
        } else {
            Button skipButton = createBottomButton(R.id.btn_skip, R.string.button_skip);
            setBottomMenu(new Button[]{skipButton, okButton});
        }
    }

    @Override
    protected void onBottomButtonClicked(int id) {
        switch (id) {
        case R.id.btn_save:
            setOrVerifyQuestion();
            break;
        case R.id.btn_skip:
            finish();
            break;
        }
    }

    private void setOrVerifyQuestion() {
        EditText anwserView = (EditText) findViewById(R.id.anwser);
        String answer = anwserView.getText().toString();
        if(isResetPwdMode()) {
            // In reset mode the answer goes straight to verification; the empty and length checks
            // in setQuestionAndAnwser apply only when saving.
            if (mPasswordLogic.verifyLocalPatternPwdQuestion(answer)) {
                ToastUtils.show(this, R.string.safe_question_pass);
                Intent intent = PasswordMgrActivity.getResetByQuestionIntent(this);
                // The outcome comes back through onActivityResult, which saves the question and
                // answer only on RESULT_OK.
                startActivityForResult(intent, REQUEST_CODE_RESET_PASSWORD);
            } else {
                ToastUtils.show(this, R.string.password_anwser_wrong);
            }
        } else {
            setQuestionAndAnwser();
        }
        
    }

    private void setQuestionAndAnwser() {
        EditText anwserView = (EditText) findViewById(R.id.anwser);
        String answer = anwserView.getText().toString();
        // The question is read from the question TextView, so whatever it shows is saved: the
        // chosen prepared question in set mode, or the stored question in reset mode.
        String question = ((TextView) findViewById(R.id.question)).getText().toString();
        // An answer is saved only if it is non-empty and at most 50 characters; a 51-character
        // answer shows the too-long toast and keeps the screen open.
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.show(this, R.string.password_anwser_empty);
        } else if (answer.length() > 50) {
            ToastUtils.show(this, R.string.password_anwser_too_long);
        } else {
            mPasswordLogic.setLocalPatternPwdQuestion(question, answer);
            // In reset mode this save follows the pattern reset, so the enabled toast is skipped
            // there.
            if (!isResetPwdMode()) {
                ToastUtils.show(this, R.string.password_anwser_enabled);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    private boolean isResetPwdMode() {
        // Only the RESET type counts; RESET_BY_QUESTION, SET_SECOND and the default all take the
        // set flow.
        return mType == PasswordMgrActivity.PASSWORD_SET_TYPE_RESET ? true
                : false;
    }

    /**
     * getHistoryList must return at least one entry, because index 0 is shown before any choice is
     * made.
     */
    private void initView() {
        mPreparedQuestions = mPasswordLogic.getLocaleForgotPwdQuestions();
        setQuestionView(mPreparedQuestions[mQuestionIndex]);
        View questionView = findViewById(R.id.field_question);
        // In reset mode the question field gets no click listener, so the stored question cannot
        // be changed here.
        if (isResetPwdMode()) {
            TextView questionReadOnlyView = (TextView) findViewById(R.id.question_readonly);
            questionReadOnlyView.setVisibility(View.VISIBLE);
            questionReadOnlyView.setText(mPasswordLogic.getLocalPatternPwdQuestion());
            TextView readOnlyView = (TextView) findViewById(R.id.question);
            // 重设密码后 setQuestionAndAnwser 从这里读回问题，所以放入已存的问题
            readOnlyView.setText(mPasswordLogic.getLocalPatternPwdQuestion());
            readOnlyView.setVisibility(View.GONE);
        } else {
            questionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog opens with the current index checked and uses this activity as
                    // its item listener, so a pick lands in onItemClick.
                    CustomDialog dialog = CustomDialog.createSingleChoiceDialog(
                            PasswordSercurityQuestionActivity.this, mPreparedQuestions, mQuestionIndex,
                            PasswordSercurityQuestionActivity.this);
                    dialog.setTitle(R.string.password_set_question);
                    dialog.setButton(R.string.button_cancel);
                    dialog.show();
                }
            });
        }
    }

    private void setQuestionView(String question) {
        ((TextView) findViewById(R.id.question)).setText(question);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the question unsaved and keeps this screen
        // open.
        if (requestCode == REQUEST_CODE_RESET_PASSWORD && resultCode == RESULT_OK) {
            setQuestionAndAnwser();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mQuestionIndex = position;
        // The text shown is the picked item's toString, from the dialog's adapter.
        setQuestionView(parent.getItemAtPosition(position).toString());
    }

}

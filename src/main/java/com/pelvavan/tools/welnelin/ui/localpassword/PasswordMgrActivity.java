/*
 * Runs the lock-pattern flows that set, set second, clear, reset and reset-by-question the local
 * pattern. Static builders put the input type, the stored pattern when one must be checked, and a
 * PASSWORD_SET_TYPE code into an intent. setContentView uses that code to choose between asking
 * for a new pattern and asking for the old one. onSettingFirstPassword refuses a second pattern
 * that matches the main one. onFinish stores, clears or restarts according to the code in the
 * result extras.
 */
package com.pelvavan.tools.welnelin.ui.localpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.activity.LockPatternActivity;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.common.PasswordSercurityQuestionActivity;

/**
 * 密码管理页面
 */
public final class PasswordMgrActivity extends LockPatternActivity {

    /**
     * the intent's extra key of password set type
     */
    public static final String PASSWORD_SET_TYPE = "password_set_type";
    /**
     * The set-type codes are read both from the launch intent in setContentView and from the
     * result Bundle in onFinish.
     */
    public static final int PASSWORD_SET_TYPE_RESET = 1;
    public static final int PASSWORD_SET_TYPE_CLEAR = 2;
    public static final int PASSWORD_SET_TYPE_SET = 3;
    public static final int PASSWORD_SET_TYPE_RESET_BY_QUESTION = 4;

    public static final int PASSWORD_SET_TYPE_SET_SECOND = 5;

    /**
     * Input type 1 plus the stored pattern under "password"; the clear and reset builders reuse
     * this so the old pattern can be checked.
     */
    public static Intent getAuthIntent(Context context, String token) {
        Intent intent = new Intent(context, PasswordMgrActivity.class);
        intent.putExtra("input_type", 1);
        intent.putExtra("password", token);
        return intent;
    }

    /**
     * Input type 2 carries no pattern, which fits the flows that choose a new one.
     */
    public static Intent getSettingIntent(Context context) {
        Intent intent = new Intent(context, PasswordMgrActivity.class);
        intent.putExtra("input_type", 2);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_SET);
        return intent;
    }

    public static Intent getSettingSecondIntent(Context context) {
        Intent intent = new Intent(context, PasswordMgrActivity.class);
        intent.putExtra("input_type", 2);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_SET_SECOND);
        return intent;
    }

    public static Intent getClearIntent(Context context) {
        PasswordLogic passwordLogic = LogicFactory
                .getPasswordLogic(context);
        String token = passwordLogic.getLocalPatternPwd();
        Intent intent = getAuthIntent(context, token);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_CLEAR);
        return intent;
    }

    public static Intent getResetIntent(Context context) {
        PasswordLogic passwordLogic = LogicFactory
                .getPasswordLogic(context);
        String token = passwordLogic.getLocalPatternPwd();
        Intent intent = getAuthIntent(context, token);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_RESET);
        return intent;
    }

    /**
     * Begins from the reset intent and then overwrites input type to 2 and set type to 4, leaving
     * the stored pattern under "password".
     */
    public static Intent getResetByQuestionIntent(Context context) {
        Intent intent = getResetIntent(context);
        intent.putExtra("input_type", 2);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_RESET_BY_QUESTION);
        return intent;
    }

    /**
     * Handles a finished reset: the message runs on a later turn of the main message loop, after
     * onFinish and super.onFinish have returned, and opens a fresh set-pattern screen.
     */
    private Handler mResetHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Intent intent = getSettingIntent(PasswordMgrActivity.this);
            intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_SET);
            startActivity(intent);
        }

    };

    @Override
    protected void setDescription(String text) {
        TextView description = (TextView) findViewById(R.id.description);
        description.setText(Html.fromHtml(text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameActivity.setStatusBar(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(R.layout.password_mgr);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getTitle());
        ViewGroup patternlayout = (ViewGroup) findViewById(R.id.pattern_layout);
        View view = getLayoutInflater().inflate(layoutResId, null);
        patternlayout.addView(view);
        // Without the extra the type is -1, and no case matches, so no description is set.
        int passWordSetType = getIntent().getIntExtra(PASSWORD_SET_TYPE, -1);
        switch (passWordSetType) {
            case PasswordMgrActivity.PASSWORD_SET_TYPE_SET:
            case PasswordMgrActivity.PASSWORD_SET_TYPE_RESET_BY_QUESTION:
            case PasswordMgrActivity.PASSWORD_SET_TYPE_SET_SECOND:
                // These types all begin by entering a new pattern.
                setDescription(getString(R.string.password_input_pattern_first));
                break;
            case PasswordMgrActivity.PASSWORD_SET_TYPE_RESET:
            case PasswordMgrActivity.PASSWORD_SET_TYPE_CLEAR:
                // Reset and clear first ask for the current pattern.
                setDescription(getString(R.string.password_input_pattern_old));
                break;
        }
    }

    private View getMainLayout() {
        // Passed to setLocalPatternPwd together with the new pattern.
        return findViewById(R.id.main_layout);
    }

    @Override
    protected void onSettingFirstPassword(String pattern) {
        // A null pattern is ignored.
        if (pattern != null) {
            PasswordLogic passwordLogic = LogicFactory
                    .getPasswordLogic(this);
            // Only the second-pattern flow is checked, and the match with the main pattern ignores
            // case, so this screen closes and a new one starts the second-pattern setup over.
            if (getIntent().getIntExtra(PASSWORD_SET_TYPE, -1) == PASSWORD_SET_TYPE_SET_SECOND
                    && pattern.equalsIgnoreCase(passwordLogic.getLocalPatternPwd())) {
                ToastUtils.show(this, R.string.safe_second_password_must_diff_main);
                finish();
                startActivity(getSettingSecondIntent(this));
            }

        }
    }

    @Override
    protected void onFinish(int result, Bundle resultExtra) {
        // Every result code still reaches super.onFinish at the end, but only RESULT_OK stores or
        // clears anything.
        if (result == RESULT_OK) {
            setResult(RESULT_OK);
            // getInt gives 0 when the key is missing, and 0 matches no case.
            int passwordSetType = resultExtra.getInt(PASSWORD_SET_TYPE);
            switch (passwordSetType) {
                case PASSWORD_SET_TYPE_SET:
                    String token = resultExtra.getString("password");
                    PasswordLogic passwordLogic = LogicFactory
                            .getPasswordLogic(this);
                    // After the main pattern is saved, the security-question screen is opened
                    // next.
                    passwordLogic.setLocalPatternPwd(token, getMainLayout());
                    ToastUtils.show(this, R.string.toast_msg_set_password_success);
                    // 设好密码后接着设置密保问题（可跳过），与 ui/common 旧版密码页相同
                    startActivity(new Intent(this, PasswordSercurityQuestionActivity.class));
                    break;
                case PASSWORD_SET_TYPE_SET_SECOND:
                    token = resultExtra.getString("password");
                    passwordLogic = LogicFactory.getPasswordLogic(this);
                    // The second pattern is stored apart from the main pattern, with no layout
                    // argument.
                    passwordLogic.setSecondPatternPwd(token);
                    ToastUtils.show(this, R.string.toast_msg_set_password_success);
                    break;
                case PASSWORD_SET_TYPE_CLEAR:
                    passwordLogic = LogicFactory.getPasswordLogic(this);
                    passwordLogic.clearLocalPatternPwd();
                    ToastUtils.show(this, R.string.toast_msg_clear_password_success);
                    break;
                case PASSWORD_SET_TYPE_RESET:
                    // The new pattern is chosen on a separate screen started through mResetHandler
                    // rather than here.
                    mResetHandler.sendEmptyMessage(0);
                    break;
                case PASSWORD_SET_TYPE_RESET_BY_QUESTION:
                    token = resultExtra.getString("password");
                    passwordLogic = LogicFactory.getPasswordLogic(this);
                    // Stores the pattern the same way as the set case, but does not open the
                    // security-question screen afterwards.
                    passwordLogic.setLocalPatternPwd(token, getMainLayout());
                    ToastUtils.show(this, R.string.toast_msg_set_password_success);
                    break;
            }
        }
        super.onFinish(result, resultExtra);
    }

}

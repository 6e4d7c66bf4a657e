/*
 * Pattern-lock screen that serves several password flows, picked by the password_set_type extra.
 * Static factory methods build the launching intents: authentication intents carry input_type 1
 * and the stored pattern, and setting intents carry input_type 2. setContentView wraps the
 * requested layout in password_mgr and shows a prompt for the flow. onSettingFirstPassword rejects
 * a second password equal to the main one. After a successful run, onFinish clears or stores the
 * main or second pattern, or opens the next screen, and then hands off to the base class.
 */
package com.pelvavan.tools.welnelin.ui.common;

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
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public final class PasswordMgrActivity extends LockPatternActivity {
    /**
     * The type is read from the launch intent in setContentView and onSettingFirstPassword, and
     * from the result bundle in onFinish.
     */
    public static final String PASSWORD_SET_TYPE = "password_set_type";
    public static final int PASSWORD_SET_TYPE_RESET = 1;
    public static final int PASSWORD_SET_TYPE_CLEAR = 2;
    public static final int PASSWORD_SET_TYPE_SET = 3;
    public static final int PASSWORD_SET_TYPE_RESET_BY_QUESTION = 4;
    public static final int PASSWORD_SET_TYPE_SET_SECOND = 5;

    /**
     * Serves the reset flow: once the old pattern is confirmed, it opens a new setting screen in
     * SET mode. Going through the handler starts that screen from a later message instead of from
     * inside onFinish.
     */
    private Handler mResetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = getSettingIntent(PasswordMgrActivity.this);
            intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_SET);
            startActivity(intent);
        }
    };

    public static Intent getAuthIntent(Context context, String password) {
        Intent intent = new Intent(context, PasswordMgrActivity.class);
        // input_type 1 marks an authentication run; the setting factories use 2.
        intent.putExtra("input_type", 1);
        intent.putExtra("password", password);
        return intent;
    }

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
        // Clear and reset first authenticate against the locally stored main pattern, so the
        // current pattern must be drawn before the action in onFinish runs.
        Intent intent = getAuthIntent(context, LogicFactory.getPasswordLogic(context).getLocalPatternPwd());
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_CLEAR);
        return intent;
    }

    public static Intent getResetIntent(Context context) {
        Intent intent = getAuthIntent(context, LogicFactory.getPasswordLogic(context).getLocalPatternPwd());
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_RESET);
        return intent;
    }

    public static Intent getResetByQuestionIntent(Context context) {
        // Starts from the reset intent, then switches input_type to 2 and the type to
        // RESET_BY_QUESTION, so this becomes a setting run that asks for a new pattern without the
        // old one; the password extra from getResetIntent stays in the intent.
        Intent intent = getResetIntent(context);
        intent.putExtra("input_type", 2);
        intent.putExtra(PASSWORD_SET_TYPE, PASSWORD_SET_TYPE_RESET_BY_QUESTION);
        return intent;
    }

    @Override
    protected void setDescription(String description) {
        ((TextView) findViewById(R.id.description)).setText(Html.fromHtml(description));
    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout does not become the content view: password_mgr does, and the
        // requested layout is inflated into its pattern_layout container so it sits beside the
        // description view.
        super.setContentView(R.layout.password_mgr);
        ((ViewGroup) findViewById(R.id.pattern_layout)).addView(getLayoutInflater().inflate(layoutResID, null));
        // A missing extra gives -1, which matches no case and leaves the description unset.
        int type = getIntent().getIntExtra(PASSWORD_SET_TYPE, -1);
        switch (type) {
        case PASSWORD_SET_TYPE_RESET:
            // RESET and CLEAR ask for the old pattern; the three setting types ask for the first
            // entry of a new pattern.
            setDescription(getString(R.string.password_input_pattern_old));
            break;
        case PASSWORD_SET_TYPE_CLEAR:
            setDescription(getString(R.string.password_input_pattern_old));
            break;
        case PASSWORD_SET_TYPE_SET:
        case PASSWORD_SET_TYPE_RESET_BY_QUESTION:
        case PASSWORD_SET_TYPE_SET_SECOND:
            setDescription(getString(R.string.password_input_pattern_first));
            break;
        }
    }

    private View getMainLayout() {
        return findViewById(R.id.main_layout);
    }

    @Override
    protected void onSettingFirstPassword(String password) {
        // check second password must be diff of main.
        if (password != null && getIntent().getIntExtra(PASSWORD_SET_TYPE, -1) == PASSWORD_SET_TYPE_SET_SECOND
                && password.equalsIgnoreCase(LogicFactory.getPasswordLogic(this).getLocalPatternPwd())) {
            ToastUtils.show(this, R.string.safe_second_password_must_diff_main);
            finish();
            startActivity(getSettingSecondIntent(this));
        }
    }

    @Override
    protected void onFinish(int resultCode, Bundle data) {
        // Only an OK result triggers an action, but every result, a cancel included, still reaches
        // super.onFinish.
        if (resultCode == RESULT_OK) {
            int type = data.getInt(PASSWORD_SET_TYPE);
            String password = null;
            switch (type) {
            case PASSWORD_SET_TYPE_RESET:
                // The old pattern was confirmed; the handler opens a new SET screen to choose the
                // replacement.
                mResetHandler.sendEmptyMessage(0);
                break;
            case PASSWORD_SET_TYPE_CLEAR:
                LogicFactory.getPasswordLogic(this).clearLocalPatternPwd();
                ToastUtils.show(this, R.string.toast_msg_clear_password_success);
                break;
            case PASSWORD_SET_TYPE_SET:
                password = data.getString("password");
                // The main pattern is saved with the main layout view passed along, and the user
                // then continues to the security question screen.
                LogicFactory.getPasswordLogic(this).setLocalPatternPwd(password, getMainLayout());
                ToastUtils.show(this, R.string.toast_msg_set_password_success);
                startActivity(new Intent(this, PasswordSercurityQuestionActivity.class));
                break;
            case PASSWORD_SET_TYPE_RESET_BY_QUESTION:
                password = data.getString("password");
                // Saves the new main pattern the same way as SET but does not open the question
                // screen.
                LogicFactory.getPasswordLogic(this).setLocalPatternPwd(password, getMainLayout());
                ToastUtils.show(this, R.string.toast_msg_set_password_success);
                break;
            case PASSWORD_SET_TYPE_SET_SECOND:
                password = data.getString("password");
                // The second pattern is stored through its own setter, with no layout view passed.
                LogicFactory.getPasswordLogic(this).setSecondPatternPwd(password);
                ToastUtils.show(this, R.string.toast_msg_set_password_success);
                break;
            }
        }
        super.onFinish(resultCode, data);
    }
}

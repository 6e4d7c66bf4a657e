/*
 * Security settings screen with one row for the main pattern password and one for the second
 * password. onStart reads both enabled flags from the password logic each time the screen becomes
 * visible, so the checkboxes and row styling follow changes made on screens opened from here.
 * Tapping the main row opens the set-password dialog. Tapping the second row opens the
 * second-password setup only when the main password is enabled.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.ColorUtils;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;

public class SafeActivity extends FrameActivity implements View.OnClickListener {

    private PasswordLogic mPasswordLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safe_layout);
        mPasswordLogic = LogicFactory.getPasswordLogic(this);
        findViewById(R.id.field_main_password).setOnClickListener(this);
        findViewById(R.id.field_second_password).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate so that returning from a password screen refreshes
        // the switches and row styling.
        CheckBox mainPasswordSwitch = (CheckBox) findViewById(R.id.main_password_switch);
        CheckBox secondPasswordSwitch = (CheckBox) findViewById(R.id.second_password_switch);
        boolean mainChecked = mPasswordLogic.isLocalPatternPwdEnabled();
        boolean secondChecked = mPasswordLogic.isSecondPwdEnabled();
        mainPasswordSwitch.setChecked(mainChecked);
        if (!mainChecked) {
            setFieldViewDisabled(R.id.main_password_icon, R.id.main_password_name, R.id.main_password_switch);
        } else {
            setFieldViewEnabled(R.id.main_password_icon, R.id.main_password_name, R.id.main_password_switch);
        }
        secondPasswordSwitch.setChecked(secondChecked);
        if (!secondChecked) {
            setFieldViewDisabled(R.id.second_password_icon, R.id.second_password_name, R.id.second_password_switch);
        } else {
            setFieldViewEnabled(R.id.second_password_icon, R.id.second_password_name, R.id.second_password_switch);
        }
    }

    /**
     * Enabled rows show the full-color safe icon with black text.
     */
    private void setFieldViewEnabled(int iconId, int nameId, int switchId) {
        ImageView iconView = (ImageView) findViewById(iconId);
        iconView.setImageResource(R.drawable.model_ico_safe);
        TextView nameTextView = (TextView) findViewById(nameId);
        nameTextView.setTextColor(Color.BLACK);
    }

    private void setFieldViewDisabled(int iconId, int nameId, int switchId) {
        ImageView iconView = (ImageView) findViewById(iconId);
        // Disabled rows show a grayscale copy of the same icon with the disabled text color, so
        // both states use one drawable resource.
        iconView.setImageDrawable(DrawableUtils.getGrayscaleDrawable(this, R.drawable.model_ico_safe));
        TextView nameTextView = (TextView) findViewById(nameId);
        nameTextView.setTextColor(ColorUtils.getDisabledColor(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.field_main_password:
            DialogUtils.showSetPaaswordDialog(this);
            break;
        case R.id.field_second_password:
            // The second password depends on the main one; without it, only a toast is shown and
            // nothing is launched.
            if (!mPasswordLogic.isLocalPatternPwdEnabled()) {
                ToastUtils.show(this, R.string.safe_master_must_enabled);
            } else {
                startActivity(PasswordMgrActivity.getSettingSecondIntent(this));
            }
            break;
        }

    }
}

/*
 * Screen that shows and changes two local password settings: a main pattern password and a second
 * password. On every resume it copies both enabled flags from PasswordLogic into checkboxes, so
 * changes made in the dialog or in PasswordMgrActivity show up on return. The second-password row
 * opens its editor only while the main pattern password is enabled. When a logged-out user sets a
 * password, the screen offers registration, then opens the user profile.
 */
package com.pelvavan.tools.welnelin.ui.localpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.ActivityCode;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

public class SafeActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Both logic objects are fetched in onCreate, and every later callback relies on onCreate
     * having run first.
     */
    private PasswordLogic mPasswordLogic;
    private UserLogic mUserLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safe_layout);
        mPasswordLogic = LogicFactory.getPasswordLogic(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        findViewById(R.id.field_main_password).setOnClickListener(this);
        findViewById(R.id.field_second_password).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The casts need these layout views to be CheckBox instances; another widget type throws
        // ClassCastException here.
        CheckBox mainSwitch = (CheckBox) findViewById(R.id.main_password_switch);
        CheckBox secondSwitch = (CheckBox) findViewById(R.id.second_password_switch);
        // These flags are read on each resume, not once, so the boxes reflect changes made while
        // another screen was on top.
        boolean mainState = mPasswordLogic.isLocalPatternPwdEnabled();
        boolean secondState = mPasswordLogic.isSecondPwdEnabled();
        mainSwitch.setChecked(mainState);
        secondSwitch.setChecked(secondState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_main_password:
                DialogUtils.showSetPaaswordDialog(this);
                break;
            case R.id.field_second_password:
                // A second password is only offered on top of an enabled main pattern password;
                // otherwise a toast explains and nothing opens.
                if(!mPasswordLogic.isLocalPatternPwdEnabled()){
                    ToastUtils.show(this, R.string.safe_master_must_enabled);
                }else{
                    startActivity(PasswordMgrActivity.getSettingSecondIntent(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, and so are request codes not listed below, since the switch
        // has no default.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ActivityCode.REQUEST_CODE_SET_PASSWORD:
                    if (!mUserLogic.isLoggedIn()) {
                        DialogUtils.showAlertDialog(SafeActivity.this,
                                getString(R.string.password_register_user_account), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Registration is started with
                                        // REQUEST_CODE_REGISTER_ACCOUNT, so a successful result
                                        // comes back through the case below.
                                        Navigator.startRegisterForResult(SafeActivity.this);
                                    }
                                });
                    }

                    break;
                case ActivityCode.REQUEST_CODE_REGISTER_ACCOUNT:
                    Navigator.startUserProfile(SafeActivity.this);
                    // Finishing after the profile opens means back navigation skips this screen.
                    finish();
                    break;
            }
        }

    }

}

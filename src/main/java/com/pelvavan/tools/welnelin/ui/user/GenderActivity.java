/*
 * Lets the user pick a gender. The current profile value decides which of the two marker views is
 * shown. Tapping a row sends 1 or 2 to UserLogic.updateProfile with this activity as the callback.
 * The screen closes when the update succeeds and shows the returned error message when it fails.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import android.os.Bundle;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.welnelin.api.entity.UserProfileCloudEntity;

public class GenderActivity extends FrameActivity implements LogicCallback<UserProfileCloudEntity> {
    @Bind(R.id.male)
    View mMaleView;
    @Bind(R.id.female)
    View mFemaleView;
    private UserLogic mUserLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gender_layout);
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        Integer gender = mUserLogic.getUserProfile().getGender();
        // A null gender or any value other than 1 or 2 leaves both markers as the layout sets
        // them.
        if (gender != null) {
            switch (gender) {
                case 1:
                    mFemaleView.setVisibility(View.GONE);
                    mMaleView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mFemaleView.setVisibility(View.VISIBLE);
                    mMaleView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onFailure(int errCode, String errMessage) {
        ToastUtils.show(this, errMessage);
    }

    @Override
    public void onSuccess(UserProfileCloudEntity entity) {
        finish();
    }

    @OnClick(R.id.field_male)
    void onClickMale() {
        // Only the second argument is given; 1 is the value that makes onCreate show mMaleView.
        mUserLogic.updateProfile(null, Integer.valueOf(1), null, this);
    }

    @OnClick(R.id.field_female)
    void onClickFemale() {
        // 2 is the value that makes onCreate show mFemaleView.
        mUserLogic.updateProfile(null, Integer.valueOf(2), null, this);
    }
}

/*
 * Shows the cached user profile (nickname, avatar and gender) and lets the user edit each item.
 * updateView reads the profile from UserLogic and fills the bound views. It runs on create, on
 * every resume and after a successful avatar upload. Nickname and gender open other screens. An
 * avatar tap opens a picture picker, and a chosen image path is sent to a crop screen.
 * onActivityResult passes every result to the picker first. When it gets request code 15 with
 * RESULT_OK, it uploads the returned file path through UserLogic.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.SelectPutureView;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.AvatarLoader;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.entity.UserProfileCloudEntity;

public class UserProfileActivity extends BaseSwipeBackActivity
{
    /**
     * These fields are package-private so the binder can assign them directly.
     */
    @Bind(R.id.avatar)
    ImageView mAvatarView;

    @Bind(R.id.gender)
    TextView  mGenderView;

    @Bind(R.id.nickname)
    TextView  mNicknameView;

    private UserLogic         mUserLogic;

    private SelectPutureView  mSelectPictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_layout);
        // This must follow setContentView because the binder searches the inflated layout, and it
        // must precede updateView, which writes to these views.
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        mSelectPictureView = new SelectPutureView(this);
        // The picker only reports an image path. Cropping and the upload happen later, through
        // onActivityResult.
        mSelectPictureView.setImageSelctListener(new SelectPutureView.OnImageSelectListener()
        {
            @Override
            public void onSelect(String imagePath)
            {
                Navigator.startAvatarCropForResult(UserProfileActivity.this, imagePath);
            }
        });
        updateView();
    }

    /**
     * If getUserProfile returns null, the views keep whatever they showed before, so nothing is
     * cleared.
     */
    final void updateView()
    {
        UserProfileCloudEntity user = mUserLogic.getUserProfile();
        if (user != null)
        {
            mNicknameView.setText(user.getName());
            AvatarLoader.displayImage(user.getAvatar(), mAvatarView);
            // The stored gender value is turned into display text by AuthUtils, which needs this
            // context.
            mGenderView.setText(AuthUtils.getGender(this, user.getGender()));
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshing on resume shows changes made on the nickname or gender screens once the user
        // comes back.
        updateView();
    }

    @OnClick(R.id.field_nickname)
    void onClickNickname()
    {
        Navigator.startNickname(this);
    };

    @OnClick(R.id.field_gender)
    void onClickGender()
    {
        Navigator.startGender(this);
    };

    @OnClick(R.id.field_avatar)
    void onClickAvatar()
    {
        mSelectPictureView.showSelectDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result, whatever its request code, before the check below.
        mSelectPictureView.dealActivityResult(requestCode, resultCode, data);
        // The upload path reads the "file" extra straight from data, so the screen that returns
        // this code with RESULT_OK must supply an intent carrying that extra.
        if (requestCode == 15 && resultCode == RESULT_OK)
        {
            final String filePath = data.getStringExtra("file");
            mUserLogic.updateAvatar(filePath, new LogicCallback<UserProfileCloudEntity>()
            {
                @Override
                public void onSuccess(UserProfileCloudEntity result)
                {
                    // The views are refreshed from UserLogic's cached profile, and the returned
                    // result is not used.
                    updateView();
                }

                @Override
                public void onFailure(int resultCode, String errorMessage)
                {
                    ToastUtils.show(UserProfileActivity.this, errorMessage);
                }
            });
        }
    }
}

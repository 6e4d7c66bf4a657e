/*
 * Shows the user's account page and routes its taps to other screens. onCreate binds the layout
 * fields and obtains the user and cloud-sync logic objects. Each onResume draws the page from the
 * locally known auth state at once, then requests fresh auth info and redraws when that succeeds.
 * updateUserInfoView switches between a signed-out layout and a signed-in one filled from a cached
 * AuthEntity, which the bind-phone and bind-email handlers later read. Logging out goes through a
 * confirm dialog, an optional cloud sync that must succeed first, and the logout call; after that,
 * sync stops and the app returns home.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.common.AboutActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingConfigActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.CloudSyncHelper;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.AvatarLoader;
import com.pelvavan.tools.welnelin.utils.DrawableUtils;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.UserAccountCloudEntity;
import com.welnelin.api.entity.UserProfileCloudEntity;
import com.welnelin.api.entity.VipEntity;

public class UserCenterActivity extends BaseSwipeBackActivity {

    /**
     * Bound fields stay package-private because the binder class assigns them directly; they are
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.avatar)
    ImageView mAvatarImageView;
    @Bind(R.id.account_user_profile_name)
    TextView mAccountUserNameView;
    @Bind(R.id.phone)
    TextView mPhoneView;
    @Bind(R.id.email)
    TextView mEmailView;
    @Bind(R.id.account_info_layout)
    View mAccountInfoView;
    @Bind(R.id.logout)
    View mLogoutView;
    @Bind(R.id.buy_vip)
    View mBuyVipView;
    @Bind(R.id.vip_icon)
    ImageView mVipIconView;
    @Bind(R.id.vip_info)
    TextView mVipInfoView;
    private UserLogic mUserLogic;
    CloudSyncHelper mCloudSyncHelper;
    SyncLogic mCloudSyncLogic;
    /**
     * Set only by the signed-in branch of updateUserInfoView and null until that branch first
     * runs; onClickBindPhone and onClickBindEmail dereference it.
     */
    private AuthEntity mAuthEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_layout);
        // bind must follow setContentView, because every bound id is looked up as required in the
        // layout just set.
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        mCloudSyncHelper = new CloudSyncHelper(this);
        mCloudSyncLogic = LogicFactory.getCloudSyncLogic(this);
    }

    final void updateUserInfoView() {
        // When signed out, this hides logout, account info and the VIP icon and turns the name
        // into a register prompt; the buy-VIP button and VIP date text keep whatever visibility
        // they already had.
        if (!AuthUtils.isAuthed(this)) {
            mLogoutView.setVisibility(View.GONE);
            mAccountUserNameView.setText(R.string.data_mgr_register_account);
            mAccountInfoView.setVisibility(View.GONE);
            mVipIconView.setVisibility(View.GONE);
        } else {
            mLogoutView.setVisibility(View.VISIBLE);
            mAccountInfoView.setVisibility(View.VISIBLE);
            // The entity is re-read on every call and cached for the bind handlers.
            mAuthEntity = mUserLogic.getAuthEntity();
            VipEntity vip = mAuthEntity.getVip();
            // With no VIP record the buy button is offered; otherwise the end time is shown as a
            // four-digit year, two-digit month and two-digit day joined by slashes, followed by a
            // fixed suffix.
            if (vip == null) {
                mBuyVipView.setVisibility(View.VISIBLE);
                mVipInfoView.setVisibility(View.GONE);
            } else {
                mBuyVipView.setVisibility(View.GONE);
                mVipInfoView.setVisibility(View.VISIBLE);
                mVipInfoView.setText(DateFormat.format("yyyy/MM/dd", vip.getEndTime())
                        + "到期");
            }
            UserAccountCloudEntity userAccount = mAuthEntity.getUserAccount();
            UserProfileCloudEntity userProfileCloudEntity = userAccount.getUserProfile();
            mPhoneView.setText(userAccount.getPhone());
            mEmailView.setText(userAccount.getEmail());
            mAccountUserNameView.setText(userProfileCloudEntity.getName());
            AvatarLoader.displayImage(userProfileCloudEntity.getAvatar(), mAvatarImageView);
            // When signed in, the icon is always visible; isVip, not the VIP record checked above,
            // decides between the plain icon and a greyscale copy of the same drawable.
            mVipIconView.setVisibility(View.VISIBLE);
            if (mUserLogic.isVip()) {
                mVipIconView.setImageResource(R.drawable.icon_vip);
            } else {
                mVipIconView.setImageDrawable(DrawableUtils.getGrayscaleDrawable(this, R.drawable.icon_vip));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is drawn from local state first so it is filled at once, and the refresh below
        // redraws it only if the refresh succeeds.
        updateUserInfoView();
        updateAccountUser();
    }

    private void updateAccountUser() {
        mUserLogic.refreshAuthInfo(new LogicCallback<AuthEntity>() {
            @Override
            public void onSuccess(AuthEntity authEntity) {
                updateUserInfoView();
            }

            // A failed refresh is ignored, so the page keeps showing local state.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @OnClick(R.id.field_user_profile)
    void onClickUserProfile() {
        Navigator.startUserProfile(this);
    }

    @OnClick(R.id.avatar)
    void onClickUserIcon() {
        if (!AuthUtils.isAuthed(this)) {
            Navigator.startLoginAccount(this);
        } else {
            Navigator.startUserProfile(this);
        }
    }

    @OnClick(R.id.account_user_profile_name)
    void onClickUserName() {
        if (!AuthUtils.isAuthed(this)) {
            Navigator.startLoginAccount(this);
        } else {
            Navigator.startUserProfile(this);
        }
    }

    @OnClick(R.id.field_update_password)
    void onClickUpdatePassword() {
        Navigator.startUpdatePassword(this);
    }


    @OnClick(R.id.field_bind_phone)
    void onClickBindPhone() {
        // An already-validated phone only produces a toast; this relies on mAuthEntity having been
        // set by a signed-in render.
        if (mAuthEntity.getUserAccount().isPhoneValidated()) {
            ToastUtils.show(this, R.string.user_account_bound);
            return;
        }
        Navigator.startBindPhone(this);
    }

    @OnClick(R.id.field_bind_email)
    void onClickBindEmail() {
        if (mAuthEntity.getUserAccount().isEmailValidated()) {
            ToastUtils.show(this, R.string.user_account_bound);
            return;
        }
        Navigator.startBindEmail(this);
    }

    @OnClick(R.id.field_settings)
    void onClickSetting() {
        startActivity(new Intent(this, SettingConfigActivity.class));
    }

    @OnClick(R.id.field_about_us)
    void onClickAboutUs() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.buy_vip)
    void onClickBuyVip() {
        // Signed-out users go to login with a result expected; onActivityResult redraws on
        // RESULT_OK for request code 11.
        if (mUserLogic.isLoggedIn()) {
            Navigator.startVipProduct(this);
        } else {
            Navigator.startLoginAccountForResult(this);
        }
    }

    @OnClick(R.id.vip_info_field)
    void onClickVipInfo() {
        // When signed out, the tap does nothing.
        if (mUserLogic.isLoggedIn()) {
            Navigator.startVipProduct(this);
        }
    }

    @OnClick(R.id.logout)
    void onClickLogout() {
        DialogUtils.showAlertDialog(this, getString(R.string.user_account_logout_confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With sync enabled, sync to the cloud first and log out only on success
                        if (mCloudSyncLogic.isSyncEnabled()) {
                            mCloudSyncHelper.syncCloud(new LogicCallback<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    logout();
                                }

                                // A failed sync shows nothing and leaves the user signed in, so
                                // they must tap logout again.
                                @Override
                                public void onFailure(int code, String message) {
                                }
                            });
                        } else {
                            logout();
                        }
                    }
                });
    }

    final void logout() {
        // Sync is stopped only after logout succeeds, and finish removes this page so it is not
        // left behind the home screen.
        mUserLogic.logout(new LogicCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mCloudSyncLogic.stopSync();
                Navigator.startHome(UserCenterActivity.this);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure the page stays open and sync keeps running.
                ToastUtils.show(UserCenterActivity.this, R.string.user_account_logout_failed);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored here, and onResume still redraws
        // when the page returns to the foreground.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            updateUserInfoView();
        }
    }

}

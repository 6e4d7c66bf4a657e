/*
 * Confirms a finished payment and shows when the VIP status ends. onCreate binds the views, plays
 * the warning animation on the content container, and asks UserLogic to refresh the auth info. On
 * success, the VIP end time is formatted into the expiry text view. On failure, that view shows an
 * error that includes the code. The OK button only closes the screen.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.VipEntity;

import android.text.format.DateFormat;

/**
 * Provide user a page contains information about 'pay' success
 * 
 *
 */
public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.content_container)
    View mContentContainerView;
    @Bind(R.id.vip_expire_date)
    TextView mVipExpireDateView;

    UserLogic mUserLogic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success_layout);
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        // warn anim
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.warn_anim);
        // The animation runs on the container, so every view inside it animates as one.
        mContentContainerView.startAnimation(anim);

        // Runs after binding and after mUserLogic is set, since the callbacks use both.
        refreshVipInfo();
    }

    private void refreshVipInfo() {
        mUserLogic.refreshAuthInfo(new LogicCallback<AuthEntity>() {
            @Override
            public void onSuccess(AuthEntity data) {
                // Reads the VIP from the auth entity stored in mUserLogic rather than from the
                // callback's data argument.
                VipEntity vip = mUserLogic.getAuthEntity().getVip();
                // With no VIP entry, the expiry view keeps its layout text.
                if (vip != null) {
                    // The resource string is used as the DateFormat pattern, so its letters decide
                    // how the end time is shown.
                    CharSequence dateStr = DateFormat.format(getString(R.string.order_pay_success_vip_info),
                            vip.getEndTime());
                    mVipExpireDateView.setText(dateStr);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error code is passed in as a format argument of the failure string.
                mVipExpireDateView.setText(getString(R.string.vip_refresh_failure, code));
            }
        });
    }

    @OnClick(R.id.ok)
    void onClickOkView() {
        finish();

    }

}

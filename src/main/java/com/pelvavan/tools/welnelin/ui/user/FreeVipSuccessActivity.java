/*
 * Shows a VIP success screen. On creation it plays the warn_anim animation on the content
 * container and asks UserLogic to refresh auth info. It then fills in the VIP end date and the
 * number of days between the start and end times. A failed refresh puts the error code in the date
 * view instead, and the ok button opens the screen Navigator.startDataMgr starts and closes this
 * one.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.ui.base.BaseActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.VipEntity;

public class FreeVipSuccessActivity extends BaseActivity {
    @Bind(R.id.content_container)
    View mContentContainerView;
    @Bind(R.id.vip_expire_date)
    TextView mVipExpireDateView;
    @Bind(R.id.description)
    TextView mDescriptionView;

    UserLogic mUserLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_vip_success_layout);
        ButterKnife.bind(this);
        mUserLogic = LogicFactory.getUserLogic(this);
        Animation warnAnim = AnimationUtils.loadAnimation(this, R.anim.warn_anim);
        mContentContainerView.startAnimation(warnAnim);
        refreshVipInfo();
    }

    private void refreshVipInfo() {
        mUserLogic.refreshAuthInfo(new LogicCallback<AuthEntity>() {
            @Override
            public void onSuccess(AuthEntity e) {
                // The VIP data is read back from mUserLogic.getAuthEntity() after the refresh
                // rather than taken from the callback argument. When there is no VIP, both text
                // views keep their layout text.
                VipEntity vip = mUserLogic.getAuthEntity().getVip();
                if (vip != null) {
                    // The string resource supplies the DateFormat pattern, and the end time is
                    // taken as milliseconds since the epoch.
                    CharSequence vipDate = DateFormat.format(getString(R.string.order_pay_success_vip_info),
                            vip.getEndTime().longValue());
                    mVipExpireDateView.setText(vipDate);
                    // DateUtils.daysBetween turns the start and end times into the day count
                    // inserted into the free_vip_success message.
                    int validDays = DateUtils.daysBetween(vip.getStartTime().longValue(), vip.getEndTime().longValue());
                    mDescriptionView.setText(getString(R.string.free_vip_success, validDays));
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                // Only the date view shows the failure, and the description keeps its layout text.
                mVipExpireDateView.setText(getString(R.string.vip_refresh_failure, errCode));
            }
        });
    }

    @OnClick(R.id.ok)
    void onClickOkView() {
        Navigator.startDataMgr(this);
        finish();
    }
}

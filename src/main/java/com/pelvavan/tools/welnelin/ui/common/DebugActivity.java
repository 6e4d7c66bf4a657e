/*
 * Debug screen that wires each button of its layout to one action. The actions open other
 * activities directly or through Navigator, call the account API with fixed test values, force a
 * cloud sync, refresh ads, set or clear a launcher badge, or remove WebView cookies. onCreate must
 * run first, because it sets the layout, binds the views and creates the ad logic, sync logic and
 * account API that the click handlers use. Results of asynchronous calls come back through
 * callbacks that show a toast or update the sync text view.
 */
package com.pelvavan.tools.welnelin.ui.common;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.logic.SyncLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.sync.SyncProgressCallback;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataImportMgrActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.user.LoginAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.UserCenterActivity;
import com.pelvavan.tools.welnelin.utils.HuaweiBadgeUtils;
import com.welnelin.api.AccountApi;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.VoidEntity;

/**
 * Suppresses the NewApi lint check for the whole class. This covers the call to
 * CookieManager.removeAllCookies with a callback, a method added in API level 21.
 */
@SuppressLint("NewApi")
public class DebugActivity extends FrameActivity {

    /**
     * Assigned in onCreate and used by the account handlers; it stays null until then, so no
     * handler may run before onCreate.
     */
    private AccountApi mAccountApi;
    private AdLogic mADLogic;

    private SyncLogic mCloudSyncLogic;

    /**
     * Filled by the generated binder during ButterKnife.bind and cleared again by its unbind; the
     * sync handler writes progress text into it.
     */
    @Bind(R.id.debug_sync_data)
    TextView mSyncDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up every
        // required view in the content and throws if one is missing.
        setContentView(R.layout.debug_layout);
        ButterKnife.bind(this);

        mADLogic = LogicFactory.getAdLogic(this);

        mCloudSyncLogic = LogicFactory.getCloudSyncLogic(this);

        mAccountApi = WelneLinApiFactory.getAccountApi(this);
    }

    @OnClick(R.id.debug_login)
    void onClickLogin() {

        Intent intent = new Intent(DebugActivity.this, LoginAccountActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.debug_pirate)
    void onClickPirate() {
        Navigator.startPirate(DebugActivity.this);
    }

    @OnClick(R.id.huawei_badge)
    void onClickHuaweiBadge() {
        // Passes the given activity class name and a count of 10 to HuaweiBadgeUtils. The clear
        // handler below sends the same name with 0, so both handlers must keep that name in step.
        HuaweiBadgeUtils.setBadgeCount(this, "com.pelvavan.tools.welnelin.activity.LoginActivity", 10);
    }

    @OnClick(R.id.clear_huawei_badge)
    void onClickClearHuaWeiBadge() {
        HuaweiBadgeUtils.setBadgeCount(this, "com.pelvavan.tools.welnelin.activity.LoginActivity", 0);
    }

    @OnClick(R.id.user_center)
    void onClickUserCenter() {
        Intent intent = new Intent(DebugActivity.this, UserCenterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.debug_setting_config)
    void onClickSettingConfig() {

        Navigator.startSettingConfig(DebugActivity.this);
    }

    @OnClick(R.id.debug_account_detail)
    void onClickGetAuthUserDetail() {

        // The request completes asynchronously. On success the returned AuthEntity is shown
        // through its toString, and on failure DefaultApiDataResult shows the code and message.
        mAccountApi.getAuthUser(new DefaultApiDataResult() {

            @Override
            public void onSuccessResult(AuthEntity data) {
                ToastUtils.show(DebugActivity.this, data.toString());
            }
        });
    }

    @OnClick(R.id.debug_register_email)
    void onClickRegisterByEmail() {
        // Sends the same fixed test address and values on every tap. The result is reported
        // through DefaultApiDataResult, like the auth-user query.
        mAccountApi.registerByEmail("tester@mail.example", "123", "123456", new DefaultApiDataResult() {

            @Override
            public void onSuccessResult(AuthEntity data) {
                ToastUtils.show(DebugActivity.this, data.toString());
            }
        });

    }

    @OnClick(R.id.debug_send_email_code)
    void onClickSendEmailCode() {

        // Implements ApiDataResult directly rather than DefaultApiDataResult, because the success
        // type here is VoidEntity while the default class is fixed to AuthEntity.
        mAccountApi.sendEmailCode("tester@mail.example", false, new ApiDataResult<VoidEntity>() {

            @Override
            public void onFailureResult(int code, String message) {

            }

            @Override
            public void onSuccessResult(VoidEntity data) {
                ToastUtils.show(DebugActivity.this, data.toString());
            }
        });
    }

    @OnClick(R.id.debug_send_phone_code)
    void onClickSendPhoneCode() {

        mAccountApi.sendPhoneCode("86", "10000000000", false, new ApiDataResult<VoidEntity>() {

            @Override
            public void onFailureResult(int code, String message) {

            }

            @Override
            public void onSuccessResult(VoidEntity data) {
                ToastUtils.show(DebugActivity.this, "发送成功");
            }
        });
    }

    @OnClick(R.id.debug_logout)
    void onClickLogout() {
        mAccountApi.logout(new ApiDataResult<VoidEntity>() {

            @Override
            public void onFailureResult(int code, String message) {

            }

            @Override
            public void onSuccessResult(VoidEntity data) {
                ToastUtils.show(DebugActivity.this, "成功登出");

            }
        });
    }

    @OnClick(R.id.debug_sync_data)
    void onClickSyncData() {
        // Progress arrives as counts, so with progress 3 and total 10 the view reads 正在同步:3/10.
        // The final success or failure is shown as a toast, while the text view keeps the last
        // progress value.
        mCloudSyncLogic.startForcedSync(false, new SyncProgressCallback() {

            @Override
            public void onProgress(long total, long progress) {
                mSyncDataView.setText("正在同步:" + progress + "/" + total);
            }

            @Override
            public void onFailure(int retCode, String retMsg) {
                ToastUtils.show(DebugActivity.this, "上传数据失败");
            }

            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.show(DebugActivity.this, "上传数据成功");
            }
        });
    }

    @OnClick(R.id.debug_clear_ad_show_info)
    void onClickClearADInfo() {
        // Delegates entirely to refreshAds on the ad logic created in onCreate.
        mADLogic.refreshAds();
    }

    @OnClick(R.id.debug_start_fresh_guide)
    void onClickStartFreshGuide() {
        Navigator.startFreshGuide(DebugActivity.this);
    }

    @OnClick(R.id.debug_start_report_card)
    void onClickStartReportCard() {
        Navigator.startReportCard(DebugActivity.this);
    }

    @OnClick(R.id.debug_start_home_ad)
    void onClickStartHomeAD() {
        Navigator.startPopAD(DebugActivity.this);
    }

    @OnClick(R.id.debug_pay_success)
    void onClickPaySuccess() {
        Navigator.startPaySuccess(DebugActivity.this);
    }

    @OnClick(R.id.debug_free_vip)
    void onClickFreeVipSuccess() {
        Navigator.startFreeVipSuccess(DebugActivity.this);
    }

    @OnClick(R.id.debug_thirddata)
    void onClickThirdData() {
        Navigator.startThirdData(DebugActivity.this);
    }

    @OnClick(R.id.debug_clear_cookie)
    void onClickCookie() {
        // Cookie removal runs asynchronously in the WebView cookie store, and the callback
        // receives whether any cookies were removed.
        CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {

            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
    }

    @OnClick(R.id.debug_import_data)
    void onClickImportData() {
        Intent intent = new Intent(DebugActivity.this, DataImportMgrActivity.class);
        startActivity(intent);
    }

    /**
     * Base callback for the two AuthEntity requests. It supplies the failure toast, so code 401
     * with message denied shows 401,denied, and it leaves onSuccessResult to each anonymous
     * subclass.
     */
    protected abstract class DefaultApiDataResult implements ApiDataResult<AuthEntity> {
        @Override
        public void onFailureResult(int code, String message) {
            ToastUtils.show(DebugActivity.this, code + "," + message);
        }
    }
}

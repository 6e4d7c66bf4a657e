/*
 * Shows the authorisation state of one third-party data source, selected by the "thirdDataType"
 * int extra, and lets the user authorise or sync it, or remove the authorisation. onCreate hides
 * the content behind a loading state and requests the source detail. loadAuthInfo runs only after
 * a non-null detail arrives; it fetches the auth info and sets the labels and sync time. The sync
 * button fetches the detail again and opens the auth screen. The screen closes when a removal
 * succeeds, or when a result arrives with request code 22 and RESULT_OK. The two entity fields are
 * filled only inside the API callbacks.
 */
package com.pelvavan.tools.welnelin.ui.thirddata;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.ThirdDataLogic;
import com.pelvavan.tools.welnelin.logic.LogicCallback;
import com.pelvavan.tools.welnelin.logic.impl.DataBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.AppIcons;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.ThirdDataApi;
import com.welnelin.api.entity.ThirdAuthInfoEntity;
import com.welnelin.api.entity.ThirdDataEntity;

public class ThirdAuthDetailActivity extends FrameActivity {
    @Bind(value = R.id.third_data_icon)
    ImageView mImageView;
    @Bind(value = R.id.third_data_name)
    TextView mNameView;
    @Bind(value = R.id.last_sync_time)
    TextView mLastSyncTimeView;
    @Bind(value = R.id.remove_auth)
    TextView mAuthRemoveButtonView;
    @Bind(value = R.id.third_sync)
    TextView mSyncButtonView;
    @Bind(value = R.id.third_data_layout)
    View mThirdDataLayoutView;
    ThirdAuthInfoEntity mThirdAuthInfoEntity;
    private ThirdDataApi mThirdDataApi;
    private int mDataType;
    ThirdDataEntity mThirdDataEntity;
    private ThirdDataLogic mThirdDataLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_auth_detail_layout);
        // Binding must follow setContentView so that the binder can find the views; until then
        // every bound field is null.
        ButterKnife.bind(this);
        showLoading();
        // The content stays hidden until the detail request succeeds.
        mThirdDataLayoutView.setVisibility(View.GONE);
        // A missing extra falls back to type 0.
        mDataType = getIntent().getIntExtra("thirdDataType", 0);
        mImageView.setImageResource(AppIcons.getAppIconRes(mDataType));
        mThirdDataApi = WelneLinApiFactory.getThirdDataApi(this);
        mThirdDataLogic = LogicFactory.getThirdDataLogic(this);
        mThirdDataApi.getThirdDataDetail(mDataType, new ApiDataResult<ThirdDataEntity>() {
            @Override
            public void onFailureResult(int resultCode, String resultMessage) {
                // Without the detail there is nothing to show, so a failure shows a toast for the
                // result code and closes the screen.
                ToastUtils.show(ThirdAuthDetailActivity.this, resultCode);
                hideLoading();
                finish();
            }

            @Override
            public void onSuccessResult(ThirdDataEntity data) {
                // The layout is made visible before the null check, so a null result briefly shows
                // it while the activity finishes.
                hideLoading();
                mThirdDataLayoutView.setVisibility(View.VISIBLE);
                mThirdDataEntity = data;
                if (mThirdDataEntity == null) {
                    finish();
                } else {
                    loadAuthInfo();
                }
            }
        });
    }

    /**
     * Requires mThirdDataEntity to be non-null; the only call site is the success callback, after
     * its null check.
     */
    final void loadAuthInfo() {
        mNameView.setText(mThirdDataEntity.getDataTypeName());
        mThirdDataApi.getThirdDataAuthDetail(mDataType, new ApiDataResult<ThirdAuthInfoEntity>() {
            @Override
            public void onFailureResult(int resultCode, String resultMessage) {

            }

            @Override
            public void onSuccessResult(ThirdAuthInfoEntity data) {
                // A null auth result means not yet authorised: the button reads "authorise and
                // sync", the status reads "not yet authorised", and the remove button is hidden.
                if (data == null) {
                    mSyncButtonView.setText("授权并同步");
                    mLastSyncTimeView.setText("尚未授权");
                    mAuthRemoveButtonView.setVisibility(View.GONE);
                } else {
                    mThirdAuthInfoEntity = data;
                    // The name is replaced with the one carried in the auth info's own data
                    // entity.
                    mNameView.setText(mThirdAuthInfoEntity.getThirdData().getDataTypeName());
                    mAuthRemoveButtonView.setVisibility(View.VISIBLE);
                    mSyncButtonView.setText("立即同步");
                    // lastSyncTime is boxed, so null can mean "never synced"; any other value is
                    // formatted with the backup-time formatter.
                    Long lastSyncTime = data.getLastSyncTime();
                    if (lastSyncTime == null) {
                        mLastSyncTimeView.setText("从未同步");
                    } else {
                        String formatedTime = DataBackupLogic.formatBackupTime(ThirdAuthDetailActivity.this, lastSyncTime);
                        mLastSyncTimeView.setText(formatedTime);
                    }
                }
            }
        });
    }

    @OnClick(value = R.id.third_sync)
    void onClickAuth() {
        // Each tap fetches the detail fresh and passes it to the navigator for the auth screen,
        // whose result comes back through onActivityResult.
        WelneLinApiFactory.getThirdDataApi(this).getThirdDataDetail(mDataType, new ApiDataResult<ThirdDataEntity>() {
            @Override
            public void onFailureResult(int resultCode, String resultMessage) {

            }

            @Override
            public void onSuccessResult(ThirdDataEntity data) {
                Navigator.startThirdAuthForResult(ThirdAuthDetailActivity.this,data);
            }
        });
    }

    @OnClick(value = R.id.remove_auth)
    void onClickRemoveAuth() {
        // On success the screen closes; on failure the server message is shown as a toast and the
        // screen stays open.
        mThirdDataLogic.removeAuth(mDataType, new LogicCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                finish();
            }

            @Override
            public void onFailure(int resultCode, String message) {
                ToastUtils.show(ThirdAuthDetailActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 22 combined with RESULT_OK closes the screen; any other result leaves
        // it open.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}

/*
 * Shows the app version and a set of contact, rating and update actions, each bound to a view by
 * ButterKnife. Rating and update clicks also report an analytics event. Ten taps on the app icon
 * open the debug screen, counted in the icon view's tag.
 */
package com.pelvavan.tools.welnelin.ui.common;

import butterknife.OnClick;
import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.ShareDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.IntentUtils;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

public class AboutActivity extends FrameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Reads the version name from package info and writes it into the version view, which is
        // looked up directly rather than bound.
        String versionName = PackageInfoUtils.getVersionName(this);
        TextView versionView = (TextView) findViewById(R.id.version);
        versionView.setText(versionName);
    }

    @OnClick(R.id.field_market)
    void onClickLinkMarket() {
        ShareDialog.createMarketDialog(this).show();
        AppStatFactory.getInstance(this).reportRatingMenuClick();
    }

    @OnClick(R.id.check_update)
    void onClickCheckUpdate() {
        DialogUtils.showCheckNewVersionDialog(AboutActivity.this);
        AppStatFactory.getInstance(this).reportCheckUpdateMenuClick();
    }

    @OnClick(R.id.field_weixin)
    void onClickWeixinGonzhonghao() {
        // Copies the text to the clipboard and then confirms with a toast.
        IntentUtils.copyText(AboutActivity.this, getString(R.string.about_content_weixin));
        ToastUtils.show(AboutActivity.this, R.string.about_copy_weixin_success);
    }

    @OnClick(R.id.field_email)
    void onClickEmail() {
        IntentUtils.sendEmail(this,
                getString(R.string.about_title_email),
                getString(R.string.about_content_email),
                null);
    }

    @OnClick(R.id.field_weibo)
    void onClickWeibo() {
        IntentUtils.openUrl(this, "http://microblog.example/ledgerapp");
    }

    @OnClick(R.id.app_icon)
    void onClickDebug(View view) {
        // The tag holds the tap count so far: null means no taps yet, so the first tap stores 1.
        // Taps 2 to 9 increment and store the count. The tenth tap opens the debug screen and
        // clears the tag, so counting starts again from null. The count lives on the view, so a
        // recreated activity starts from zero.
        Integer count = (Integer) view.getTag();
        if (count == null) {
            count = 1;
        } else {
            count++;
        }

        if (count == 10) {
            Navigator.startDebug(this);
            view.setTag(null);
        } else {
            view.setTag(count);
        }
    }

}

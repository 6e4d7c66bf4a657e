/*
 * Base for partner web screens that require the user to accept a third-party agreement. onCreate
 * shows the agreement dialog unless the concrete subclass already has a stored acceptance, and a
 * link in the title bar reopens it at any time. The choice is stored in ConfigManager under the
 * runtime class name, so each subclass keeps its own flag.
 */
package com.pelvavan.tools.welnelin.ui.partner;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

public abstract class BasePartnerActivity extends WebViewActivity {
    private CustomDialog mAgreementDialog;
    private ConfigManager mConfigManager;
    public static final String EXTRA_KEY_PARTNER_NAME = "partner_name";
    public static final String EXTRA_KEY_MODEL_NAME = "model_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before isAgree runs below.
        mConfigManager = ConfigManager.getInstance(this);
        initTitleRightView();
        if (!isAgree()) {
            showAgreementDialog();

        }
    }

    private void initTitleRightView() {
        View rightView = inflateView(R.layout.partner_right_title_view_layout);
        TextView lisenceView = (TextView) rightView.findViewById(R.id.partner_lisence);
        lisenceView.setText(Html.fromHtml("<u>" + getString(R.string.partner_protocol) + "</ul>"));
        lisenceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgreementDialog();
            }
        });
        setTitleRightView(rightView);
    }

    /**
     * Builds a new dialog that cannot be cancelled on each call, naming the page title and the
     * partner name from the intent extra. Declining records false and closes the activity.
     * Accepting records true and leaves it open.
     */
    final void showAgreementDialog() {
        String partnerName = getIntent().getStringExtra(EXTRA_KEY_PARTNER_NAME);
        String dialogTitle = getString(R.string.title_about_agreement, getTitle());
        String dialogContent = getString(R.string.third_partner_agreement, partnerName);
        mAgreementDialog = CustomDialog.create(this);
        mAgreementDialog.setTitle(dialogTitle);
        mAgreementDialog.setContent(dialogContent);
        mAgreementDialog.setButton(R.string.btn_disagree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgree(false);
                finish();
            }
        });
        mAgreementDialog.setButton(R.string.button_agree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgree(true);
            }
        });
        mAgreementDialog.setCancelable(false);
        mAgreementDialog.show();
    }

    final void setAgree(boolean isAgree) {
        // getClass() gives the concrete subclass, so agreeing on one partner screen does not count
        // for another.
        mConfigManager.putBoolean(getClass().getName(), isAgree);
    }

    private boolean isAgree() {
        // Defaults to false, so a subclass that has never been opened shows the dialog.
        return mConfigManager.getBoolean(getClass().getName(), false);
    }
}

package com.pelvavan.tools.welnelin.ui.partner;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;

/**
 * Shows a partner page that stays usable only after the user accepts the partner agreement; the
 * answer is stored per class.
 */
public class PartnerActivity extends WebViewActivity {

    public static final String EXTRA_KEY_PARTNER_NAME = "partner_name";
    public static final String EXTRA_KEY_MODEL_NAME = "model_name";
    private PreferenceHelper mConfigManager;
    private CustomDialog mAgreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfigManager = PreferenceHelper.create(this);
        // You must confirm the Agreement before you can access other
        // functional.
        initTitleRightView();
        // The dialog opens on every launch until agreement has been stored as true.
        if (!isAgree()) {
            showAgreementDialog();
        }
    }

    private void initTitleRightView() {
    	View rightView = inflateView(R.layout.partner_right_title_view_layout);
        TextView tvLicence = (TextView) rightView.findViewById(R.id.partner_lisence);
        // The label is wrapped in an underline tag so it reads as a link.
        tvLicence.setText(Html.fromHtml("<u>" + getString(R.string.partner_protocol) + "</ul>"));
        tvLicence.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showAgreementDialog();
            }
        });
        setTitleRightView(rightView);
    }

    /**
     * Each call builds a new dialog and replaces the stored reference, so opening it from the
     * title link stacks a fresh instance.
     */
    final void showAgreementDialog() {
        String partnerName = getIntent().getStringExtra(EXTRA_KEY_PARTNER_NAME);
        String title = getString(R.string.title_about_agreement, getTitle());
        String message = getString(R.string.third_partner_agreement, partnerName);
        mAgreementDialog = CustomDialog.create(this);
        mAgreementDialog.setTitle(title);
        mAgreementDialog.setContent(message);
        // Outside touches and back are both blocked, so the user has to pick a button.
        mAgreementDialog.setCanceledOnTouchOutside(false);
        mAgreementDialog.setButton(R.string.btn_disagree, new OnClickListener() {
            public void onClick(View v) {
                // Disagreeing stores false and leaves the page, so the next launch asks again.
                setAgree(false);
                PartnerActivity.this.finish();
            }
        });
        mAgreementDialog.setButton(R.string.button_agree, new OnClickListener() {
            public void onClick(View v) {
                setAgree(true);
            }
        });
        mAgreementDialog.setCancelable(false);
        mAgreementDialog.show();
    }

    final void setAgree(boolean agree) {
        // The key is the runtime class name, so each subclass keeps its own agreement flag.
        mConfigManager.putBoolean(this.getClass().getName(), agree);
    }

    private boolean isAgree() {
        return mConfigManager.getBoolean(this.getClass().getName(), false);
    }

}

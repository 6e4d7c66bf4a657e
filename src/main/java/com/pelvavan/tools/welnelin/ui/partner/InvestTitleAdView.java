/*
 * Shows a one-line investment ad inside this layout, built once from whichever constructor runs,
 * since all three end in initView. The ad is added only when the invest feature is on, the user is
 * a registered invest user, and a saved project exists that is unread and still open for
 * investment; otherwise the layout keeps no children. Tapping the ad text opens the invest
 * activity and then reports the click to analytics.
 */
package com.pelvavan.tools.welnelin.ui.partner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.FeatureUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

@SuppressLint("NewApi")
public class InvestTitleAdView extends LinearLayout {

	public InvestTitleAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public InvestTitleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public InvestTitleAdView(Context context) {
		super(context);
		initView();
	}
	
	private void initView() {
		if (!FeatureUtils.isInvestEnabled()) {
			return;
		}
		LicaifanApi api = new LicaifanApi(getContext());
		if (!api.isInvestRegisterUser()) {
			return;
		}
		// Only advertise an unread project that can still be invested in
		InvestProject project = api.getSavedLicaifanProject();
		if (project == null || project.isRead() || !project.canInvest()) {
			return;
		}
		// With a null parent, the layout params on the inflated root are ignored, so the row is
		// sized by this LinearLayout's defaults.
		View titleAdView = LayoutInflater.from(getContext()).inflate(R.layout.invest_title_ad_layout, null);
		TextView content = (TextView) titleAdView.findViewById(R.id.content);
		// The label is the rate prefix string followed by the project's yearly rate and a percent
		// sign, so a rate of 8.5 reads as the prefix, then 8.5%.
		content.setText(getContext().getString(R.string.invest_current_year_rate) + project.getYearRate() + "%");
		content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LicaifanActivity.startInvestActivity(getContext());
				report();
			}
		});
		addView(titleAdView);
	}
	
	final void report() {
		// The view's context must be an Activity or this cast throws ClassCastException, so the ad
		// can only be placed in an Activity's layout.
		Activity activity = (Activity) getContext();
		AppStatFactory.getInstance((Context) activity).reportInvestButtonClick(activity);
	}
}

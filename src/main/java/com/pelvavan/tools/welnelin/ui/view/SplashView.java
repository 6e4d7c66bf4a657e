/*
 * Shows a splash advertisement: display() puts the ad image on screen, sets whether the skip
 * countdown is visible, and after the ad's stay time (3000 ms when unset) tells the listener the
 * show is complete. Tapping the countdown asks the listener to close; tapping elsewhere on the
 * view, when the ad has a URL, forwards the ad to the listener, records the click and closes. The
 * ISplashListener given to setListener receives every callback, and each call is skipped while it
 * is null.
 */
package com.pelvavan.tools.welnelin.ui.view;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.welnelin.api.entity.ADCloudEntity;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class SplashView extends LinearLayout {
	@Bind(R.id.back_count_view)
	CircleBackCountView mBackCountView;
	@Bind(R.id.splash_image)
	ImageView mSplashImageView;
	@Bind(R.id.preload_info)
	View mPreloadInfoView;
	ISplashListener mListener;
	ADCloudEntity mADCloudEntity;
	AnalyticsReporter mAppStat;
	
	public SplashView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public SplashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SplashView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		mAppStat = AppStatFactory.getInstance(getContext());
		setBodyView(R.layout.splash_view_layout);
		// Binding must follow setBodyView, because the bound ids live in the inflated layout;
		// until then the @Bind fields are null.
		ButterKnife.bind(this);
		mBackCountView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onCloseSplash();
				}

			}
		});
		mBackCountView.setVisibility(View.VISIBLE);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A tap does nothing unless the current ad has a non-empty URL; the click is
				// reported before the splash is closed.
				if (mListener != null && StringUtils.isNotEmpty((CharSequence) mADCloudEntity.getUrl())) {
					mListener.onClickSplash(mADCloudEntity);
					mAppStat.reportSplashAdClicked();
					mListener.onCloseSplash();
				}
			}
		});
		setBackgroundColor(Color.WHITE);
	}

	protected final View setBodyView(int layoutId) {
		View bodyView = inflate(getContext(), layoutId, null);
		addView(bodyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return bodyView;
	}

	public interface ISplashListener {
		void onClickSplash(ADCloudEntity arEntity);

		void onCloseSplash();

		void onSplashCompleteShow();
	}

	public final void setListener(ISplashListener l) {
		mListener = l;
	}

	@SuppressLint("HandlerLeak")
	public void display(ADCloudEntity entity, Bitmap bitmap) {
		mADCloudEntity = entity;
		mSplashImageView.setImageBitmap(bitmap);
		if (entity.isCanSkip()) {// 是否可跳过
			mBackCountView.setVisibility(View.VISIBLE);
			mPreloadInfoView.setVisibility(View.VISIBLE);
		} else {
			mBackCountView.setVisibility(View.GONE);
			mPreloadInfoView.setVisibility(View.GONE);
		}
		// A null stay time falls back to 3000 ms, and the same value is given both to the
		// completion callback and to the countdown.
		Long stayTime = entity.getStayTime();
		if (stayTime == null) {
			stayTime = 3000l;
		}
		display(stayTime);
		mBackCountView.setText(getContext().getString(R.string.splash_ad_skip));
		mBackCountView.start(stayTime, null);
		mAppStat.reportSplashAdShown("splashAD");

	}

	// The Handler is created on the calling thread and posts one empty message after stayTime ms;
	// handling it calls onSplashCompleteShow only if a listener is set at that moment.
	protected void display(long stayTime) {
		Handler h = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (mListener != null) {
					mListener.onSplashCompleteShow();
				}

			}

		};
		h.sendMessageDelayed(h.obtainMessage(), stayTime);
	}

}

/*
 * Shows a full-screen splash advertisement. onCreate prepares the window, inflates and binds the
 * layout, gets the ad logic, and fills the splash view with the entity and bitmap for slot 2. The
 * activity listens to its own splash view. It finishes when the splash is closed or has been shown
 * through, and it opens the ad's URL when the splash is clicked.
 */
package com.pelvavan.tools.welnelin.ui.ad;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.view.SplashView;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.entity.ADCloudEntity;

public class SplashADActivity extends Activity implements SplashView.ISplashListener {

	@Bind(R.id.splash)
	SplashView mSplashView;

	@Bind(R.id.preload_info)
	View mPreloadInfoView;

	private AdLogic mADLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_layout);
		// Binding has to follow setContentView so that the bound views exist in the window.
		ButterKnife.bind(this);
		mADLogic = LogicFactory.getAdLogic(this);
		initSplashView();
	}

	private void initSplashView() {
		mSplashView.setListener(this);
		// The preload notice is visible only while no network is available.
		mPreloadInfoView.setVisibility(NetworkUtils.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
		mSplashView.setListener(this);
		// 2 identifies the splash ad slot
		ADCloudEntity adEntity = mADLogic.getAdEntity(2);
		mSplashView.display(adEntity, mADLogic.getAdBitmap(2));
		mADLogic.recordAdClick(2);
	}

	@Override
	public void onCloseSplash() {
		finish();
	}

	@Override
	public void onSplashCompleteShow() {
		finish();
	}

	@Override
	public void onClickSplash(ADCloudEntity adEntity) {
		String url = adEntity.getUrl();
		// With an empty URL the click does nothing and the splash stays up.
		if (StringUtils.isNotEmpty(url)) {
			Navigator.startUrl(this, url);
		}
	}

}

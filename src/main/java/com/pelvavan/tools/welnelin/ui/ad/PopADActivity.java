package com.pelvavan.tools.welnelin.ui.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.StringUtils;
import com.welnelin.api.entity.ADCloudEntity;

/**
 * 首页弹出广告（广告位 3）：显示广告图，点击打开广告链接，没有广告时直接关闭
 */
public class PopADActivity extends Activity implements View.OnClickListener {

	private static final int AD_TYPE_POP = 3;

	private AdLogic mADLogic;

	private ADCloudEntity mAdEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mADLogic = LogicFactory.getAdLogic(this);
		mAdEntity = mADLogic.getAdEntity(AD_TYPE_POP);
		Bitmap bitmap = mADLogic.getAdBitmap(AD_TYPE_POP);
		if (mAdEntity == null || bitmap == null) {
			finish();
			return;
		}
		setContentView(R.layout.home_pop_ad_layout);
		ImageView imageView = (ImageView) findViewById(R.id.ad_image);
		imageView.setImageBitmap(bitmap);
		imageView.setOnClickListener(this);
		findViewById(R.id.close).setOnClickListener(this);
		mADLogic.recordAdClick(AD_TYPE_POP);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ad_image) {
			String url = mAdEntity.getUrl();
			if (StringUtils.isNotEmpty(url)) {
				Navigator.startUrl(this, url);
			}
		}
		finish();
	}
}

/*
 * Lists VIP products and opens payment for the product the user taps. In onCreate, a user who is
 * not authed is sent to login for a result and no list is requested. Otherwise loading is shown
 * and VipApi fetches the list. The activity is the API callback. Success builds the adapter, hides
 * loading and enables item clicks. Failure hides loading and shows the message with its code.
 * onActivityResult acts only on RESULT_OK: code 11 requests the list again and code 13 closes the
 * screen.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.adapter.VipProductAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.AuthUtils;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.VipApi;
import com.welnelin.api.entity.VipProductEntity;

import java.util.List;

public class VipProductActivity extends FrameActivity implements
		AdapterView.OnItemClickListener, ApiDataResult<List<VipProductEntity>> {

	@Bind(R.id.list)
	ListView mListView;

	private VipApi mVipApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vip_product_layout);
		ButterKnife.bind(this);
		mVipApi = WelneLinApiFactory.getVipApi(this);
		// Without authentication the list request is skipped, so it can only come from the later
		// onActivityResult path.
		if (false == AuthUtils.isAuthed(this)) {
			Navigator.startLoginAccountForResult(this);
		} else {
			// The loading state is hidden once the request succeeds or fails.
			showLoading();
			mVipApi.getVipProductList(this);
		}
	}

	@Override
	public void onFailureResult(int resultCode, String errorMessage) {
		hideLoading();
		ToastUtils.show(this, errorMessage + ",resultCode=" + resultCode);
	}

	@Override
	public void onSuccessResult(List<VipProductEntity> result) {
		VipProductAdapter adapter = new VipProductAdapter(this, result);
		mListView.setAdapter(adapter);
		hideLoading();
		// The click listener is added only after the adapter is set, so taps are handled once the
		// products are in the list.
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition returns the adapter's item, which is cast to the product type passed
		// to the payment screen.
		Navigator.startPayForResult(this,
				(VipProductEntity) parent.getItemAtPosition(position));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results and other request codes fall through and leave the screen unchanged.
		if(resultCode == RESULT_OK){
			if(requestCode == 11){
				mVipApi.getVipProductList(this);
			}else if(requestCode == 13){
				finish();
			}
		}
	}

}

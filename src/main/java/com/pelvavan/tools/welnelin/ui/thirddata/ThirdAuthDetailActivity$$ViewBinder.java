/*
 * ButterKnife binder that assigns the activity's annotated view fields from the inflated layout
 * and attaches the two click handlers; unbind clears those fields. findRequiredView fails with the
 * quoted field description when an id is missing, and castView checks the view's type, so every id
 * here must exist in the layout with a matching view class.
 */
package com.pelvavan.tools.welnelin.ui.thirddata;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

public class ThirdAuthDetailActivity$$ViewBinder<T extends ThirdAuthDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.mImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.third_data_icon, "field 'mImageView'"), R.id.third_data_icon, "field 'mImageView'");
		target.mNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.third_data_name, "field 'mNameView'"), R.id.third_data_name, "field 'mNameView'");
		target.mLastSyncTimeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.last_sync_time, "field 'mLastSyncTimeView'"), R.id.last_sync_time, "field 'mLastSyncTimeView'");
		// A single lookup serves both the field and the click handler, which is why the
		// description names both.
		View view = (View) finder.findRequiredView(source, R.id.remove_auth, "field 'mAuthRemoveButtonView' and method 'onClickRemoveAuth'");
		target.mAuthRemoveButtonView = (TextView) finder.castView(view, R.id.remove_auth, "field 'mAuthRemoveButtonView'");
		// ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick
		// double tap triggers the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickRemoveAuth();
			}
		});
		View view1 = (View) finder.findRequiredView(source, R.id.third_sync, "field 'mSyncButtonView' and method 'onClickAuth'");
		target.mSyncButtonView = (TextView) finder.castView(view1, R.id.third_sync, "field 'mSyncButtonView'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickAuth();
			}
		});
		target.mThirdDataLayoutView = (View) finder.findRequiredView(source, R.id.third_data_layout, "field 'mThirdDataLayoutView'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the click listeners set in bind stay attached to
		// the views.
		target.mImageView = null;
		target.mNameView = null;
		target.mLastSyncTimeView = null;
		target.mAuthRemoveButtonView = null;
		target.mSyncButtonView = null;
		target.mThirdDataLayoutView = null;
	}
}

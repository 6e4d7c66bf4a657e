/*
 * Binds the view with id crop_image into the activity's mCropImageView field on bind, and sets
 * that field back to null on unbind.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class AvatarCropActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.user.AvatarCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_image, "field 'mCropImageView'");
    target.mCropImageView = finder.castView(view, R.id.crop_image, "field 'mCropImageView'");
  }

  @Override public void unbind(T target) {
    target.mCropImageView = null;
  }
}

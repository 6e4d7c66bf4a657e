/*
 * Connects a VerifyUserAccountActivity to its inflated layout. bind stores the avatar, profile
 * name, account info and password views in the activity's fields. It then gives the verify and
 * forget-password views debounced click listeners that call the activity's handlers. unbind nulls
 * the four view fields and leaves the listeners attached.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;

import com.pelvavan.tools.welnelin.R;

public class VerifyUserAccountActivity$$ViewBinder<T extends VerifyUserAccountActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The field is written as mAvatarImagView because the binder must match the activity's field
    // name exactly.
    target.mAvatarImagView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatarImagView'"), R.id.avatar, "field 'mAvatarImagView'");
    target.mNickNameView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.account_user_profile_name, "field 'mNickNameView'"), R.id.account_user_profile_name, "field 'mNickNameView'");
    target.mAccountInfoView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.account_info, "field 'mAccountInfoView'"), R.id.account_info, "field 'mAccountInfoView'");
    // The password view is bound as a TextView. The activity reads its text when verify is tapped.
    target.mPasswordView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.password, "field 'mPasswordView'"), R.id.password, "field 'mPasswordView'");
    ((android.view.View) finder.findRequiredView(source, R.id.verify, "method 'onClickVerifyView'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
              // The verify handler starts a login request, so the debounce guards against sending
              // two requests from a quick double tap.
              target.onClickVerifyView();
        }
      });
    ((android.view.View) finder.findRequiredView(source, R.id.forget_password, "method 'onClickForgetPassword'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View view) {
              target.onClickForgetPassword();
        }
      });
  }

  /**
   * Only the four fields are reset, and the click listeners stay on their views.
   */
  public void unbind(T target) {
    target.mAvatarImagView = null;
    target.mNickNameView = null;
    target.mAccountInfoView = null;
    target.mPasswordView = null;
  }
}

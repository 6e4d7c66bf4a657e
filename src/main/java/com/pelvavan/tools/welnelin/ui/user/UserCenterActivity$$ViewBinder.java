/*
 * Connects UserCenterActivity's layout to the activity. bind looks up each view by resource id
 * inside source, stores nine of them in the activity's fields, and attaches debounced click
 * listeners that forward taps to the activity's handler methods. Seven further ids are looked up
 * only to attach a click handler and are not stored. Every lookup is required, so bind has to run
 * against a source whose layout is already in place. unbind clears only the stored fields and
 * leaves the listeners attached to the views.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

public class UserCenterActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.user.UserCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder performs each lookup inside source, and target is the activity whose fields and
   * handlers are wired up.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from source, so a layout that drops any of these ids stops bind at the first missing
    // one.
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarImageView' and method 'onClickUserIcon'");
    // castView checks the found view against the field's declared type (ImageView here); the
    // description string only feeds the error message.
    target.mAvatarImageView = finder.castView(view, R.id.avatar, "field 'mAvatarImageView'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.account_user_profile_name, "field 'mAccountUserNameView' and method 'onClickUserName'");
    target.mAccountUserNameView = finder.castView(view, R.id.account_user_profile_name, "field 'mAccountUserNameView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserName();
      }
    });
    // Phone and email are only stored; taps on them are not handled here.
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneView'");
    target.mPhoneView = finder.castView(view, R.id.phone, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailView'");
    target.mEmailView = finder.castView(view, R.id.email, "field 'mEmailView'");
    // The account info container is declared as a plain View, so the found view is stored without
    // a cast; logout and buy-VIP below are stored the same way.
    target.mAccountInfoView = finder.findRequiredView(source, R.id.account_info_layout, "field 'mAccountInfoView'");
    view = finder.findRequiredView(source, R.id.logout, "field 'mLogoutView' and method 'onClickLogout'");
    target.mLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_vip, "field 'mBuyVipView' and method 'onClickBuyVip'");
    target.mBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuyVip();
      }
    });
    view = finder.findRequiredView(source, R.id.vip_icon, "field 'mVipIconView'");
    target.mVipIconView = finder.castView(view, R.id.vip_icon, "field 'mVipIconView'");
    view = finder.findRequiredView(source, R.id.vip_info, "field 'mVipInfoView'");
    target.mVipInfoView = finder.castView(view, R.id.vip_info, "field 'mVipInfoView'");
    // From here on the ids are not stored, and the local view is kept only long enough to attach
    // its listener.
    view = finder.findRequiredView(source, R.id.field_user_profile, "method 'onClickUserProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUserProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.field_update_password, "method 'onClickUpdatePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdatePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.field_bind_phone, "method 'onClickBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBindPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.field_bind_email, "method 'onClickBindEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBindEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.field_settings, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.field_about_us, "method 'onClickAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs();
      }
    });
    // vip_info_field is a different id from vip_info above: this row receives the click, while the
    // vip_info text view is only stored.
    view = finder.findRequiredView(source, R.id.vip_info_field, "method 'onClickVipInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVipInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine stored fields are cleared; the listeners set in bind still reference target.
    target.mAvatarImageView = null;
    target.mAccountUserNameView = null;
    target.mPhoneView = null;
    target.mEmailView = null;
    target.mAccountInfoView = null;
    target.mLogoutView = null;
    target.mBuyVipView = null;
    target.mVipIconView = null;
    target.mVipInfoView = null;
  }
}

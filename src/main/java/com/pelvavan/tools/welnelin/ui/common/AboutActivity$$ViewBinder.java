/*
 * Connects six views of AboutActivity's layout to its click methods. Each lookup is required, so
 * bind fails if any id is not found. Each listener is a debouncing listener, which drops a second
 * click that arrives before its posted re-enable runs on the main thread.
 */
package com.pelvavan.tools.welnelin.ui.common;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.field_market, "method 'onClickLinkMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLinkMarket();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.check_update, "method 'onClickCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCheckUpdate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.field_weixin, "method 'onClickWeixinGonzhonghao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeixinGonzhonghao();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.field_email, "method 'onClickEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmail();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.field_weibo, "method 'onClickWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeibo();
      }
    });
    // Only the icon handler receives the clicked view, because onClickDebug keeps its tap counter
    // in that view's tag.
    view = (View) finder.findRequiredView(source, R.id.app_icon, "method 'onClickDebug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDebug(v);
      }
    });
  }

  /**
   * Nothing to clear: no fields of the activity are assigned, and the listeners stay with the
   * views.
   */
  @Override public void unbind(T target) {
  }
}

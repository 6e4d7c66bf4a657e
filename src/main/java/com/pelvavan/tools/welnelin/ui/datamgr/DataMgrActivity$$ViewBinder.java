/*
 * Wires the data management screen's views to a DataMgrActivity. bind looks up each view by id in
 * source, stores five of them in the target's fields, and attaches click listeners that call the
 * target's handlers, three of them on views that get no field. unbind clears only the five fields;
 * the click listeners stay on their views.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class DataMgrActivity$$ViewBinder<T extends DataMgrActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the layout. The same view both fills mAccountUserNameView and gets the name
    // click handler.
    view = finder.findRequiredView(source, R.id.account_user_profile_name, "field 'mAccountUserNameView' and method 'onClickUserName'");
    target.mAccountUserNameView = finder.castView(view, R.id.account_user_profile_name, "field 'mAccountUserNameView'");
    // DebouncingOnClickListener drops clicks that arrive in the same frame as an earlier one, so a
    // quick double tap calls onClickUserName once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickUserName();
        }
      });
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatarView' and method 'onClickUserIcon'");
    target.mAvatarView = finder.castView(view, R.id.avatar, "field 'mAvatarView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickUserIcon();
        }
      });
    view = finder.findRequiredView(source, R.id.local_status, "field 'mLocalStatusView'");
    target.mLocalStatusView = finder.castView(view, R.id.local_status, "field 'mLocalStatusView'");
    view = finder.findRequiredView(source, R.id.cloud_status, "field 'mCloudStatusView'");
    target.mCloudStatusView = finder.castView(view, R.id.cloud_status, "field 'mCloudStatusView'");
    view = finder.findRequiredView(source, R.id.vip_icon, "field 'mVipIconView'");
    target.mVipIconView = finder.castView(view, R.id.vip_icon, "field 'mVipIconView'");
    // These three rows only need a handler, so each view is looked up but never cast or stored.
    view = finder.findRequiredView(source, R.id.field_local, "method 'onClickLocalBackup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickLocalBackup();
        }
      });
    view = finder.findRequiredView(source, R.id.field_web_disk, "method 'onClickTalmeLioView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickTalmeLioView();
        }
      });
    view = finder.findRequiredView(source, R.id.field_export, "method 'onClickDataExportView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickDataExportView();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mAccountUserNameView = null;
    target.mAvatarView = null;
    target.mLocalStatusView = null;
    target.mCloudStatusView = null;
    target.mVipIconView = null;
  }
}

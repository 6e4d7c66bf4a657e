/*
 * Binds the activity's list view by id, and unbind clears that reference again.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;

import com.pelvavan.tools.welnelin.R;

public class VipProductActivity$$ViewBinder<T extends VipProductActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
  }

  public void unbind(T target) {
    target.mListView = null;
  }
}

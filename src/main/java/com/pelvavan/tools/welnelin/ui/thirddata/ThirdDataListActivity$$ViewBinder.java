/*
 * Binds the view with id list into the activity's mListView field when bind runs, and clears that
 * field again on unbind.
 */
package com.pelvavan.tools.welnelin.ui.thirddata;

import butterknife.ButterKnife;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class ThirdDataListActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.thirddata.ThirdDataListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in ButterKnife's error message if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}

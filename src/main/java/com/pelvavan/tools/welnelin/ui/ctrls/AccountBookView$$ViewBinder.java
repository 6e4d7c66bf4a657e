/*
 * Binds the grid view with id list into the target's mGridView, and clears that field on unbind.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;

public class AccountBookView$$ViewBinder<T extends AccountBookView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view with that id fails here, naming the field.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.list, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}

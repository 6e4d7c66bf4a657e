/*
 * Binds PlaceActivity's grid. It looks up the required grid view in the source, stores it in the
 * target's mGridView field and forwards every item click to the target's onItemClick. unbind
 * clears the field again.
 */
package com.pelvavan.tools.welnelin.ui;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelvavan.tools.welnelin.R;

public class PlaceActivity$$ViewBinder<T extends PlaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field and method, so a missing view fails with a readable message.
    view = (View) finder.findRequiredView(source, R.id.grid, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = (GridView) finder.castView(view, R.id.grid, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
  }
}

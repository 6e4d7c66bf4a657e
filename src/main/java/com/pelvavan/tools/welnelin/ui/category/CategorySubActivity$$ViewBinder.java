/*
 * Connects CategorySubActivity's three view fields to the views in its inflated layout. bind must
 * run after the layout is set, because each lookup is required and ButterKnife throws if the id is
 * not found. unbind clears the same fields.
 */
package com.pelvavan.tools.welnelin.ui.category;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

public class CategorySubActivity$$ViewBinder<T extends CategorySubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error message if the view is missing or of the
    // wrong type.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.child_count, "field 'mSubCountView'");
    target.mSubCountView = (TextView) finder.castView(view, R.id.child_count, "field 'mSubCountView'");
    view = (View) finder.findRequiredView(source, R.id.parent_category_name, "field 'mParentNameView'");
    target.mParentNameView = (TextView) finder.castView(view, R.id.parent_category_name, "field 'mParentNameView'");
  }

  /**
   * Nulling the fields releases the view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSubCountView = null;
    target.mParentNameView = null;
  }
}

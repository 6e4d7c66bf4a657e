/*
 * Generated ButterKnife binder: bind looks up the required view R.id.text, casts it and stores it
 * in mTextView, with the finder failing if the view is absent; unbind sets the field back to null.
 */
package com.pelvavan.tools.welnelin.ui.base;

import butterknife.ButterKnife;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class BaseTextInputActivity$$ViewBinder<T extends com.pelvavan.tools.welnelin.ui.base.BaseTextInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.text, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}

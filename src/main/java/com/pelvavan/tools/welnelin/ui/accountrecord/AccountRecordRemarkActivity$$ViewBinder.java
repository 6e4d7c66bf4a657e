/*
 * Finds the remark edit text and the picture view of AccountRecordRemarkActivity by id and stores
 * them in its fields. A click on the picture view calls onClickAddImageView through a debouncing
 * listener. unbind sets both fields back to null.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class AccountRecordRemarkActivity$$ViewBinder<T extends AccountRecordRemarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark, "field 'mEditTextView'");
    target.mEditTextView = finder.castView(view, R.id.remark, "field 'mEditTextView'");
    view = finder.findRequiredView(source, R.id.select_pic, "field 'mSelectImageView' and method 'onClickAddImageView'");
    target.mSelectImageView = finder.castView(view, R.id.select_pic, "field 'mSelectImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickAddImageView();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditTextView = null;
    target.mSelectImageView = null;
  }
}

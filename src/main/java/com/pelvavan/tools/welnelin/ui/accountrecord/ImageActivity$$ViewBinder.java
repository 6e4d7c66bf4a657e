/*
 * Finds the image view of ImageActivity by id and stores it in mImageView. A click on the delete
 * view calls onClickDelete through a debouncing listener. unbind clears only the stored field.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.delete, "method 'onClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickDelete();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}

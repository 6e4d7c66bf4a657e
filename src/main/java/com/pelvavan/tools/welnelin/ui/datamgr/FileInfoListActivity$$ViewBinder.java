/*
 * Binds FileInfoListActivity's backup icon field and sends debounced clicks on the backup view to
 * onClickBackup. findRequiredView fails if either id is missing from the layout, and unbind clears
 * only the icon field.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class FileInfoListActivity$$ViewBinder<T extends FileInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backup_icon, "field 'mBackupIconView'");
    target.mBackupIconView = finder.castView(view, R.id.backup_icon, "field 'mBackupIconView'");
    // The backup view is only looked up for its listener and is not stored.
    view = finder.findRequiredView(source, R.id.backup, "method 'onClickBackup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClickBackup();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mBackupIconView = null;
  }
}

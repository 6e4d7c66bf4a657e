/*
 * Binds the view with id list into the target's mListView field and sets the field back to null on
 * unbind; findRequiredView throws if the layout lacks that view.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;

public class TalmeLioActivity$$ViewBinder<T extends TalmeLioActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}

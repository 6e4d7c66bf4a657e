/*
 * Finds themed views by id, returning the given view itself when its own id matches and otherwise
 * searching beneath it.
 */
package com.pelvavan.tools.framework.theme;

import android.view.View;

class SelfOrChildViewFinder implements AbsThemeManager.FindViewMethod {
    final View view;
    final AbsThemeManager manager;

    SelfOrChildViewFinder(AbsThemeManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public View findView(int viewId) {
        return viewId == view.getId() ? view : view.findViewById(viewId);
    }

}

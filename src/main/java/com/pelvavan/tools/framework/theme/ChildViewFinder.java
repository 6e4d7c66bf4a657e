/*
 * Finds themed views by id only under the given view, used when inflating into a parent.
 */
package com.pelvavan.tools.framework.theme;

import android.view.View;

class ChildViewFinder implements AbsThemeManager.FindViewMethod {
    final View view;
    final AbsThemeManager manager;

    ChildViewFinder(AbsThemeManager manager, View view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public View findView(int viewId) {
        return view.findViewById(viewId);
    }

}

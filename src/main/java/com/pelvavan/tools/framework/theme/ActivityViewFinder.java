/*
 * Finds themed views by id across the whole content of the given Activity, used when theming an
 * activity's layout.
 */
package com.pelvavan.tools.framework.theme;

import android.app.Activity;
import android.view.View;

class ActivityViewFinder implements AbsThemeManager.FindViewMethod {
    final Activity activity;
    final AbsThemeManager manager;

    ActivityViewFinder(AbsThemeManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public View findView(int viewId) {
        return activity.findViewById(viewId);
    }

}

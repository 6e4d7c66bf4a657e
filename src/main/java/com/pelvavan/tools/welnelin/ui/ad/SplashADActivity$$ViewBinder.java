/*
 * Binds the splash activity's views to its fields: bind finds the required preload-info view and
 * the splash view, casting the latter to SplashView, and unbind sets both fields back to null.
 */
package com.pelvavan.tools.welnelin.ui.ad;

import butterknife.ButterKnife;

import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.view.SplashView;

public class SplashADActivity$$ViewBinder<T extends SplashADActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPreloadInfoView = (View) finder.findRequiredView(source, R.id.preload_info, "field 'mPreloadInfoView'");
        target.mSplashView = (SplashView) finder.castView((View) finder.findRequiredView(source, R.id.splash, "field 'mSplashView'"), R.id.splash, "field 'mSplashView'");
    }

    @Override
    public void unbind(T target) {
        target.mPreloadInfoView = null;
        target.mSplashView = null;
    }
}

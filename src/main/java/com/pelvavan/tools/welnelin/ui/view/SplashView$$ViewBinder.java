/*
 * Binds SplashView's three @Bind fields: each view is looked up by id with findRequiredView, which
 * fails with the quoted field name when the id is absent, and the first two are cast to their
 * field types. unbind sets the same three fields back to null.
 */
package com.pelvavan.tools.welnelin.ui.view;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;

public class SplashView$$ViewBinder<T extends SplashView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_count_view, "field 'mBackCountView'");
        target.mBackCountView = (CircleBackCountView) finder.castView(view, R.id.back_count_view, "field 'mBackCountView'");
        view = finder.findRequiredView(source, R.id.splash_image, "field 'mSplashImageView'");
        target.mSplashImageView = (ImageView) finder.castView(view, R.id.splash_image, "field 'mSplashImageView'");
        view = finder.findRequiredView(source, R.id.preload_info, "field 'mPreloadInfoView'");
        // The preload info field is a plain View, so it needs no cast.
        target.mPreloadInfoView = view;
    }

    @Override
    public void unbind(T target) {
        target.mBackCountView = null;
        target.mSplashImageView = null;
        target.mPreloadInfoView = null;
    }
}

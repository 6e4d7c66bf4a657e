/*
 * Binds GenderActivity's two marker views as plain Views. It wires the separate field_male and
 * field_female rows to onClickMale and onClickFemale through debounced listeners. The clickable
 * rows are not kept in fields, so unbind clears only the two markers.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.pelvavan.tools.welnelin.R;

public class GenderActivity$$ViewBinder<T extends GenderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.male, "field 'mMaleView'");
        target.mMaleView = view;
        view = finder.findRequiredView(source, R.id.female, "field 'mFemaleView'");
        target.mFemaleView = view;

        // The click target is the row, not the marker view bound above.
        view = finder.findRequiredView(source, R.id.field_male, "method 'onClickMale'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickMale();
            }
        });

        view = finder.findRequiredView(source, R.id.field_female, "method 'onClickFemale'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClickFemale();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mMaleView = null;
        target.mFemaleView = null;
    }

}

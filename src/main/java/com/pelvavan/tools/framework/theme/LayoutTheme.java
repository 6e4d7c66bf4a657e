/*
 * Immutable set of theme rules for one layout. Each SparseArray maps a view id to a resource name
 * in the skin package, grouped by what the manager sets: text color, background, list divider,
 * list selector or image. Arrays left null are skipped by the manager.
 */
package com.pelvavan.tools.framework.theme;

import android.util.SparseArray;

public class LayoutTheme {
    /** 文本颜色资源 */
    public final SparseArray<String> textColors;
    public final SparseArray<String> dividers;
    public final SparseArray<String> selectors;
    /** 背景资源 */
    public final SparseArray<String> backgrounds;
    public final SparseArray<String> images;
    public final int layoutId;

    private LayoutTheme(int layoutId, SparseArray<String> textColors, SparseArray<String> backgrounds,
            SparseArray<String> dividers, SparseArray<String> selectors, SparseArray<String> images) {
        this.textColors = textColors;
        this.backgrounds = backgrounds;
        this.layoutId = layoutId;
        this.dividers = dividers;
        this.selectors = selectors;
        this.images = images;
    }

    /**
     * Each overload fills the categories it does not take with null; these first two take layoutId
     * as the last argument, the two below take it first.
     */
    public static LayoutTheme a(SparseArray<String> textColors,
            SparseArray<String> backgrounds, int layoutId) {
        return new LayoutTheme(layoutId, textColors, backgrounds, null, null, null);
    }
    
    public static LayoutTheme a(SparseArray<String> textColors,
            SparseArray<String> backgrounds, SparseArray<String> dividers, int layoutId) {
        return new LayoutTheme(layoutId, textColors, backgrounds, dividers, null, null);
    }

    public static LayoutTheme a(int layoutId, SparseArray<String> textColors,
            SparseArray<String> backgrounds, SparseArray<String> dividers, SparseArray<String> selectors) {
        return new LayoutTheme(layoutId, textColors, backgrounds, dividers, selectors, null);
    }
    
    public static LayoutTheme a(int layoutId, SparseArray<String> textColors,
            SparseArray<String> backgrounds, SparseArray<String> dividers, SparseArray<String> selectors, SparseArray<String> images) {
        return new LayoutTheme(layoutId, textColors, backgrounds, dividers, selectors, images);
    }
}

/*
 * Declares a single call that returns a list of ThemePackage objects.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.framework.theme.ThemePackage;

import java.util.List;

public abstract interface ISkinLogic {

    public List<ThemePackage> getThemePackages();

}

/*
 * Holds a lookup table that maps each IBillLogic.BillType ordinal to a case number from 1 to 7.
 * The table is filled once, when the class is initialized, so code can switch on the small number
 * instead of on the enum itself.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.IBillLogic;

class BillTypeSwitchMap {
    // Case index of each bill type, used when switching on a BillType
    static final int[] $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType = new int[IBillLogic.BillType.values().length];

    static {
        // Each assignment sits in its own try block. If one constant is missing at run time
        // (NoSuchFieldError), only that slot stays 0 and the remaining slots are still filled. The
        // array is sized from values().length, so every ordinal fits. For example, if LastMonth
        // had ordinal 3, slot 3 would hold 2.
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.LastWeek.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.LastMonth.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.ThisMonth.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.ThisWeek.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.ThisYear.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.LastYear.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$pelvavan$tools$welnelin$logic$IBillLogic$BillType[IBillLogic.BillType.Custom.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Gets three logic objects from LogicFactory as IEngine instances and passes them to
 * EngineManager. reg registers them with scheduling and regWithoutSchedule registers them without
 * it.
 */
package com.pelvavan.tools.welnelin.logic;

import android.app.Application;

import com.pelvavan.tools.cyclictask.EngineManager;
import com.pelvavan.tools.cyclictask.IEngine;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class CyclicEngineRegister {
    public static void reg(Application context){
         EngineManager.register(getEngines(context));
    }

    /**
     * Each call builds a new array in a fixed order: indebtedness, add-remind, then auto-backup.
     */
    private static IEngine[] getEngines(Application context) {
        return new IEngine[]{ 
                 LogicFactory.getIndebtednessLogic(context),
                 LogicFactory.getAddRemindLogic(context),
                 LogicFactory.getAutoBackLogic(context)
         };
    }

    public static void regWithoutSchedule(Application context) {
        EngineManager.registerWithoutSchedule(getEngines(context));
        
    }
}

/*
 * Builds three cyclic engines from LogicFactory, for recurring items, reminders and auto backup,
 * and hands them to CyclicEngineRegistry; each call makes a new array in that fixed order.
 */
package com.pelvavan.tools.welnelin.logic;

import android.app.Application;

import com.pelvavan.tools.cyclictask.CyclicEngine;
import com.pelvavan.tools.cyclictask.CyclicEngineRegistry;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;

public class CyclicTaskRegistry {

    public static void startTasks(Application application) {
        CyclicEngineRegistry.registerAndRun(createTasks(application));
    }

    /**
     * Calls register, not registerAndRun, with the same three engines.
     */
    public static void stopTasks(Application application) {
        CyclicEngineRegistry.register(createTasks(application));
    }

    private static CyclicEngine[] createTasks(Application application) {
        return new CyclicEngine[]{LogicFactory.getRecurrentLogic(application), LogicFactory.getReminderTaskLogic(application), LogicFactory.getAutoBackupTaskLogic(application)};
    }

}

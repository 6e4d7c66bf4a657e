/*
 * Handles the alarm broadcast: it finds the engine by the id extra and calls rescheduleAt when a
 * positive time extra is present, otherwise reschedule.
 */
package com.pelvavan.tools.cyclictask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CyclicReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Log.i("CyclicReceiver", "CyclicReceiver received...");
        long time = intent.getLongExtra(CyclicTaskEngine.EXTRA_KEY_TIME, 0);
        int engineId = intent.getIntExtra(CyclicTaskEngine.EXTRA_KEY_ENGINE_ID, -1);
        Log.i("CyclicReceiver", "engineName=" + engineId);
        CyclicEngine engine = CyclicEngineRegistry.getEngine(engineId);
        Log.i("CyclicReceiver", "engine=" + engine);
        if (engine != null) {        
        	// A missing time extra reads as 0, so that case falls through to a plain reschedule.
        	if (time > 0) engine.rescheduleAt(time);
        	else engine.reschedule();
        } else {
        	// An id with no registered engine, including the -1 default, reschedules every
        	// registered engine instead.
        	CyclicEngineRegistry.runAll();
        }
    }

}

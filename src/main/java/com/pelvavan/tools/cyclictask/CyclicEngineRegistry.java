/*
 * Static map of engines by id that the alarm receiver uses to route broadcasts, plus a call that
 * reschedules every registered engine.
 */
package com.pelvavan.tools.cyclictask;

import java.util.HashMap;
import java.util.Map;

public class CyclicEngineRegistry {
	
	private static final Map<Integer, CyclicEngine> engines = new HashMap<Integer, CyclicEngine>();
	
	public static CyclicEngine getEngine(int engineId) {
		return engines.get(engineId);
	}

	public static void register(CyclicEngine...engineArray) {
		if (engineArray != null) {
			for (CyclicEngine engine : engineArray) {
				// The first engine registered for an id wins; a later engine with the same id is
				// ignored, not swapped in.
				CyclicEngine engine2 = engines.get(engine.getEngineId());
				if (engine2 == null) {
					engines.put(engine.getEngineId(), engine);
				}
			}
		}
	}
	
	public static void registerAndRun(CyclicEngine...engineArray) {
		if (engineArray != null) {
			register(engineArray);
			runAll();
		}
	}

	public static void runAll() {
		Object[] ids = engines.keySet().toArray();
		for (Object id : ids) {
			CyclicEngine engine = engines.get(id);
			engine.reschedule();
		}
	}
}

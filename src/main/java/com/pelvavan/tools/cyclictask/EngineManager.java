/*
 * Keeps a static registry of engines keyed by id, for lookup by id and for telling every
 * registered engine to schedule itself. Registration without scheduling only fills the map;
 * register also schedules every engine.
 */
package com.pelvavan.tools.cyclictask;

import java.util.HashMap;
import java.util.Map;

/**
 * 引擎管理类
 */
public class EngineManager {

	private static final Map<Integer, IEngine> mEngines = new HashMap<Integer, IEngine>();
	
	public static IEngine getEngineById(int id){
		return mEngines.get(id);
	}

	/**
	 * 注册引擎到引擎管理类，但不触发
	 * 
	 * @param engines
	 */
	public static void registerWithoutSchedule(IEngine... engines) {
		if (engines == null) {
			return;
		}
		for (IEngine engine : engines) {
			// An id already present keeps its first engine, and a later engine with the same id is
			// dropped.
			if (mEngines.get(engine.getId()) == null) {
				mEngines.put(engine.getId(), engine);
			}
		}
	}

	/**
	 * 注册引擎到引擎管理类，并立即触发所有引擎
	 * 
	 * @param engines
	 */
	public static void register(IEngine... engines) {
		if (engines == null) {
			return;
		}
		registerWithoutSchedule(engines);
		schedule();
	}

	/**
	 * 触发所有的引擎
	 */
	public static void schedule() {
		Object[] keys = mEngines.keySet().toArray();
		for (Object k : keys) {
			mEngines.get(k).schedule();
		}
	}
}

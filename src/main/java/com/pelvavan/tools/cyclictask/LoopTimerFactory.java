/*
 * Maps the loop-type codes 0 to 7 from CyclicEngine to LoopType classes and builds a fresh
 * instance on each call by reflection. Every code from 0 to 7 has a class, and no two codes share
 * one. createTimer returns null for an unmapped code or when instantiation fails, logging the
 * cause, so a caller has to check the result before using it.
 */
package com.pelvavan.tools.cyclictask;

import android.util.Log;

import com.pelvavan.tools.cyclictask.loop.CustomLoop;
import com.pelvavan.tools.cyclictask.loop.DailyTimeLoop;
import com.pelvavan.tools.cyclictask.loop.EveryNDaysLoop;
import com.pelvavan.tools.cyclictask.loop.EveryNMonthsLoop;
import com.pelvavan.tools.cyclictask.loop.EveryNWeeksLoop;
import com.pelvavan.tools.cyclictask.loop.LoopType;
import com.pelvavan.tools.cyclictask.loop.MonthlyLoop;
import com.pelvavan.tools.cyclictask.loop.WeeklyLoop;
import com.pelvavan.tools.cyclictask.loop.YearlyLoop;

import java.util.HashMap;
import java.util.Map;

public class LoopTimerFactory {

	/**
	 * Holds classes rather than instances, so each timer class needs an accessible no-argument
	 * constructor for newInstance to succeed.
	 */
	private static final Map<Integer, Class<? extends LoopType>> timerClasses;

	static {
		timerClasses = new HashMap<Integer, Class<? extends LoopType>>();
		timerClasses.put(CyclicEngine.LOOP_TYPE_0, EveryNDaysLoop.class);// every
																			// n
																			// days
		timerClasses.put(CyclicEngine.LOOP_TYPE_4, EveryNWeeksLoop.class);// every
																			// n
																			// weeks
		timerClasses.put(CyclicEngine.LOOP_TYPE_3, DailyTimeLoop.class);// every
																		// day
																		// on
																		// time
		timerClasses.put(CyclicEngine.LOOP_TYPE_6, CustomLoop.class);
		timerClasses.put(CyclicEngine.LOOP_TYPE_1, YearlyLoop.class);// every
																		// year
		timerClasses.put(CyclicEngine.LOOP_TYPE_5, EveryNMonthsLoop.class);// every
																			// n
																			// months
		timerClasses.put(CyclicEngine.LOOP_TYPE_2, WeeklyLoop.class);
		timerClasses.put(CyclicEngine.LOOP_TYPE_7, MonthlyLoop.class);
	}

	public static LoopType createTimer(int type) {
		LoopType loopTimer = null;
		try {
			Class<? extends LoopType> clz = timerClasses.get(type);
			// For an unmapped code such as 8, clz is null and this line throws
			// NullPointerException, which the catch below turns into a logged error and a null
			// result.
			loopTimer = clz.newInstance();
		} catch (Exception ex) {
			Log.e("LoopTimerFactory", "getCyclicTimer", ex);
		}
		return loopTimer;
	}

}

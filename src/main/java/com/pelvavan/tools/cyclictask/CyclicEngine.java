/*
 * Contract for an engine that the registry tracks by id and that is told of task changes and asked
 * to reschedule, either now or from an alarm time; it also defines loop-type codes 0 to 7.
 */
package com.pelvavan.tools.cyclictask;

import com.pelvavan.tools.cyclictask.model.CyclicTask;

import java.util.List;

public interface CyclicEngine {
	
	final String CATEGORY = "com.example.tools.cyclictask.CATEGORY";
	
	int getEngineId();
	
	void onTasksChanged(List<CyclicTask> tasks);
	
	void reschedule();

	void rescheduleAt(long nextAlarm);
	
	final int LOOP_TYPE_0 = 0;
	final int LOOP_TYPE_1 = 1;
	final int LOOP_TYPE_2 = 2;
	final int LOOP_TYPE_3 = 3;
	final int LOOP_TYPE_4 = 4;
	final int LOOP_TYPE_5 = 5;
	final int LOOP_TYPE_6 = 6;
	final int LOOP_TYPE_7 = 7;
}

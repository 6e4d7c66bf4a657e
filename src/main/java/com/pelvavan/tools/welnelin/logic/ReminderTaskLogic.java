/*
 * Adds nothing to CyclicEngine; it only types reminder logic as an engine.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.CyclicEngine;

public interface ReminderTaskLogic extends CyclicEngine{
}

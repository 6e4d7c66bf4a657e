package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.CyclicEngine;

/**
 * Marker interface so bill tasks can run as a cyclic engine.
 */
public interface BillTaskLogic extends CyclicEngine{
}

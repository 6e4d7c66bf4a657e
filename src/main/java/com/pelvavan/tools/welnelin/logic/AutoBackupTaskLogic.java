package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.CyclicEngine;

/**
 * Marker interface so the automatic backup can run as a cyclic engine.
 */
public interface AutoBackupTaskLogic extends CyclicEngine{
}

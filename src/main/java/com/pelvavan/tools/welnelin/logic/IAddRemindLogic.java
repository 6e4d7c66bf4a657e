/*
 * Adds no members to IEngine and only gives the add-remind engine its own type.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.IEngine;

public interface IAddRemindLogic extends IEngine{
        
}

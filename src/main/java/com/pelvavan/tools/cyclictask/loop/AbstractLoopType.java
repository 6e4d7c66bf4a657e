package com.pelvavan.tools.cyclictask.loop;

import android.content.Context;

import java.util.List;

/**
 * Base for the loop types: enabled by default, with no type name unless a subclass supplies one.
 */
public abstract class AbstractLoopType implements LoopType {

    /**
     * Check loop gap list, failing when it is null or empty
     */
    protected void checkLoopGapList(List<Long> list) throws LoopException {
	// Every subclass reads the last element of this list, so an empty list must be rejected here
	// before that index is taken.
	if (list == null || list.isEmpty()) {
	    throw new LoopException();
	}
    }

    @Override
    public boolean isEnabled() {
	return true;
    }

    @Override
    public String getLoopTypeName(Context context) {
	return null;
    }
}

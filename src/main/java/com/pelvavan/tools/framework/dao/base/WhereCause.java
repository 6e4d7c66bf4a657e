/*
 * Holds a SQL selection with ? placeholders plus its argument list, and joins clauses with AND or
 * OR, appending their arguments in order.
 */
package com.pelvavan.tools.framework.dao.base;

import java.util.ArrayList;
import java.util.List;

public class WhereCause {

    public static final String AND = "AND";
    public static final String OR = "OR";

    private String selection = "";
    private List<String> selectionArgs;

	public WhereCause(String selection, String selectionArg) {
		// The field is always null here, so the single argument always gets a new list.
		if (selectionArgs == null) {
			selectionArgs = new ArrayList<String>();
			selectionArgs.add(selectionArg);
		}
		this.selection = selection;
	}
    
    /**
     * The list is kept as given, so contact adds to the caller's list and needs it mutable.
     */
    public WhereCause(String selection, List<String> selectionArgs) {
        setSelection(selection);
        setSelectionArgs(selectionArgs);
    }
    
    public String getSelection() {
        return selection;
    }
    
    public void setSelection(String selection) {
        this.selection = selection;
    }
    
    public List<String> getSelectionArgs() {
        return selectionArgs;
    }
    
    /**
     * Returns null, not an empty array, when no list is set.
     */
    public String[] getSelectionArgsArray() {
        return selectionArgs != null ? selectionArgs.toArray(new String[] {}) : null;
    }
    
    public void setSelectionArgs(List<String> selectionArgs) {
        this.selectionArgs = selectionArgs;
    }
    
    public void contact(WhereCause where, String castType) {
        if (where == null)
            return;
        
        // The other clause must carry a list, since addAll receives it directly.
        selectionArgs.addAll(where.getSelectionArgs());
        if (where.getSelection() != null) {
            // "a=?" joined with "b=?" by AND gives "a=? AND b=?"; a null selection takes the other
            // clause with no join word.
            if (this.selection == null) {
                selection = "";
            } else {
                selection += (" " + castType);
            }
            selection += (" " + where.getSelection());
        }
    }
}

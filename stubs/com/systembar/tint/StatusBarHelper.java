/*
 * Stand-in for the system-bar tint helper library (com.systembar.tint; not served by any
 * registry). The app already colours the status bar itself through the window on API 21 and up;
 * this helper tints nothing.
 */
package com.systembar.tint;

import android.app.Activity;

public class StatusBarHelper {

	public StatusBarHelper(Activity activity) {
	}

	public void setTintStatusBar(boolean enabled) {
	}

	public void setTintNavigationBar(boolean enabled) {
	}

	public void setTintColor(int color) {
	}
}

/*
 * Holds the callback type that dialogs use to return a chosen value and its position.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

public abstract class BaseDialog {
	public interface DialogCallback<T> {
		public void onCallback(T value, int selectedPosition);
	}
}

/*
 * Declares the callback dialogs use to report a chosen value and its index.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

public abstract class BaseDialog {
    public interface DialogCallback<T> {
        void onCallback(T msg, int which);
    }
}

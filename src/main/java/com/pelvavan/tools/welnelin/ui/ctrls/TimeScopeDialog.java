/*
 * An AlertDialog subclass with a protected constructor whose onCreate only calls AlertDialog's own
 * onCreate.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class TimeScopeDialog extends AlertDialog{

    protected TimeScopeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

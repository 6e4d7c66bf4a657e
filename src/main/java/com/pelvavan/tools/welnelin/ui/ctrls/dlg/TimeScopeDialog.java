/*
 * An AlertDialog subclass with a protected constructor. Its onCreate only calls the superclass, so
 * it adds no behaviour.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class TimeScopeDialog extends AlertDialog {

	protected TimeScopeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

/*
 * Asks the user to confirm a restore from the file path passed in the "file" extra. Without that
 * extra it finishes at once; otherwise it keeps the confirmation dialog returned by DialogUtils.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

public class RestoreActivity extends FrameActivity {
	private CustomDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restore_layout);

		String path = getIntent().getStringExtra("file");
		if (path == null) {
			finish();
		} else {
			mDialog = DialogUtils.showRestoreConfirmDialog(this, path, true);
		}
	}
}

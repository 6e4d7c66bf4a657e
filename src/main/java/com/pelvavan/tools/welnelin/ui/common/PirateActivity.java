/*
 * Shows a fixed screen with its back view hidden. Its download button opens the market dialog from
 * ShareDialog, and the activity itself is the click listener attached to that one button.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.ShareDialog;

public class PirateActivity extends FrameActivity implements View.OnClickListener {
	private TextView mButtonView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pirate_layout);
		mButtonView = (TextView) findViewById(R.id.download);
		mButtonView.setOnClickListener(this);
		hideBackView();
	}

	@Override
	public void onClick(View v) {
		ShareDialog.createMarketDialog(this).show();
	}
}

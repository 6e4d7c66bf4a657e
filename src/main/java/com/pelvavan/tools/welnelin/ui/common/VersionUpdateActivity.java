/*
 * Shows the update change log from the text_update_logs string array as a list. Its start button
 * goes on to HomeActivity and closes this screen.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

/**
 * 版本更新提示
 * 
 */
@Deprecated
public class VersionUpdateActivity extends FrameActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_version_update);
		findViewById(R.id.start).setOnClickListener(this);
		initChangeLog();
	}

	private void initChangeLog() {
		android.widget.ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.simple_list, getResources().getStringArray(R.array.text_update_logs));
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, HomeActivity.class));
		// Finishing keeps Back on the home screen from returning to the change log.
		finish();
	}
}

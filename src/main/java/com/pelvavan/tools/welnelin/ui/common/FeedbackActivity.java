package com.pelvavan.tools.welnelin.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.Constants;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.IntentUtils;

/**
 * 意见反馈：填写内容和联系方式，以邮件发给开发者
 */
public class FeedbackActivity extends FrameActivity implements View.OnClickListener {

	private EditText mContentView;

	private EditText mContactView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		mContentView = (EditText) findViewById(R.id.content);
		mContactView = (EditText) findViewById(R.id.contact);
		findViewById(R.id.ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String content = mContentView.getText().toString().trim();
		if (content.length() == 0) {
			ToastUtils.show(this, R.string.feedback_empty_content);
			return;
		}
		String contact = mContactView.getText().toString().trim();
		if (contact.length() > 0) {
			content = content + "\n\n" + getString(R.string.feedback_contact) + ": " + contact;
		}
		IntentUtils.sendEmail(this, getString(R.string.feedback_title), Constants.FEEDBACK_EMAIL, content);
		finish();
	}
}

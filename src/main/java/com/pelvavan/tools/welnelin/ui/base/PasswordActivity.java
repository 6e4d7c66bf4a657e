/*
 * Numeric keypad screen that builds a code one digit per button tap and mirrors it into the first
 * EditText in the layout. Digit buttons append to mPassword, the reset button clears it and calls
 * onReset, and the OK button hands the collected string to onConfirm and then clears it.
 * Subclasses add their own content with addView and use clearEditText, shake and setMessageText to
 * react to the result.
 */
package com.pelvavan.tools.welnelin.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

@Deprecated
public abstract class PasswordActivity extends FrameActivity implements View.OnClickListener {

	private String mPassword = "";

	private EditText mPasswordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOrientationScreen();
		setContentView(R.layout.password);
		// Searches depth-first from the content root and takes the first EditText in child order;
		// the result is null if there is none.
		mPasswordEditText = findEditText(findViewById(android.R.id.content));
	}

	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected View getPasswordPanel() {
		return findViewById(R.id.password_panel);
	}

	protected void hidePasswordPanel() {
		getPasswordPanel().setVisibility(View.GONE);
	}

	protected void addView(int layoutId) {
		ViewGroup viewGroup = (ViewGroup) findViewById(R.id.password_body);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View view = LayoutInflater.from(this).inflate(layoutId, null);
		viewGroup.addView(view, params);
	}

	@Override
	public void onClick(View view) {
		// E.g. taps on 1, 2 and 3 leave mPassword at "123" and show "123"; OK then passes "123" to
		// onConfirm and resets the buffer.
		int id = view.getId();
		switch (id) {
		case R.id.seven:
			mPassword += "7";
			break;
		case R.id.eight:
			mPassword += "8";
			break;
		case R.id.nine:
			mPassword += "9";
			break;
		case R.id.four:
			mPassword += "4";
			break;
		case R.id.five:
			mPassword += "5";
			break;
		case R.id.six:
			mPassword += "6";
			break;
		case R.id.one:
			mPassword += "1";
			break;
		case R.id.two:
			mPassword += "2";
			break;
		case R.id.three:
			mPassword += "3";
			break;
		case R.id.zero:
			mPassword += "0";
			break;
		case R.id.password_reset:
			mPassword = "";
			onReset();
			break;
		}
		// On OK the EditText is not updated, so it keeps showing the digits until a subclass calls
		// clearEditText.
		if (R.id.password_ok == id) {
			onConfirm(mPassword);
			mPassword = "";
		} else {
			mPasswordEditText.setText(mPassword);
		}

	}

	protected void clearEditText() {
		mPasswordEditText.setText("");
	}

	protected void shake() {
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		mPasswordEditText.startAnimation(shake);
	}

	protected void setMessageText(int stringResId) {
		TextView textView = (TextView) findViewById(R.id.password_title);
		textView.setText(stringResId);
	}

	protected abstract void onReset();

	protected abstract void onConfirm(String passwordText);

}

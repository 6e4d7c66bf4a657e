/*
 * A numeric keypad view that builds a password string from digit taps and shows it in an edit
 * text. Reset empties the string and tells the listener. OK hands the string to the listener's
 * onConfirm and then empties it. After OK the field still shows the old digits until clearEditText
 * is called or the next digit is tapped. addView places extra layouts in the body, and
 * hidePasswordPanel hides the keypad.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

/**
 * 数字密码输入视图
 * 
 */
public class PasswordView extends LinearLayout implements View.OnClickListener {
	private EditText mPasswordEditText;
	/**
	 * Digits tapped since the last reset or confirm. It starts empty and is never null.
	 */
	private String mPassword = "";
	private PasswordListener mPasswordListener;

	public PasswordView(Context context) {
		super(context);
		initView();
	}

	public PasswordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// Inflated into this view itself, so the ids below are found among its children.
		LayoutInflater.from(getContext()).inflate(R.layout.password_layout, this);
		findViewById(R.id.one).setOnClickListener(this);
		findViewById(R.id.two).setOnClickListener(this);
		findViewById(R.id.three).setOnClickListener(this);
		findViewById(R.id.four).setOnClickListener(this);
		findViewById(R.id.five).setOnClickListener(this);
		findViewById(R.id.six).setOnClickListener(this);
		findViewById(R.id.seven).setOnClickListener(this);
		findViewById(R.id.eight).setOnClickListener(this);
		findViewById(R.id.nine).setOnClickListener(this);
		findViewById(R.id.zero).setOnClickListener(this);
		findViewById(R.id.password_reset).setOnClickListener(this);
		findViewById(R.id.password_ok).setOnClickListener(this);
		mPasswordEditText = (EditText) findViewById(R.id.password);
	}

	protected View getPasswordPanel() {
		return findViewById(R.id.password_panel);
	}

	public void hidePasswordPanel() {
		getPasswordPanel().setVisibility(View.GONE);
	}

	public void addView(int resId) {
		ViewGroup wrapper = (ViewGroup) findViewById(R.id.password_body);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// Inflated with no parent, so the MATCH_PARENT params given here are used rather than any
		// set on the layout's root.
		wrapper.addView(LayoutInflater.from(getContext()).inflate(resId, null), params);
	}

	@Override
	public void onClick(View v) {
		// There is no length limit: each digit tap appends one character, so taps of 1, 2 and 3
		// build "123".
		switch (v.getId()) {
		case R.id.zero:
			mPassword += "0";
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
		case R.id.four:
			mPassword += "4";
			break;
		case R.id.five:
			mPassword += "5";
			break;
		case R.id.six:
			mPassword += "6";
			break;
		case R.id.seven:
			mPassword += "7";
			break;
		case R.id.eight:
			mPassword += "8";
			break;
		case R.id.nine:
			mPassword += "9";
			break;
		case R.id.password_reset:
			mPassword = "";
			// The listener is called after the string is emptied, so it sees the cleared state.
			if (mPasswordListener != null) {
				mPasswordListener.onReset(this);
			}
			break;
		}

		// For example, taps of 1, 2, 3 and then OK call onConfirm with "123" and empty mPassword.
		// The field keeps showing 123 until the next tap of 4, which shows just 4.
		if (R.id.password_ok == v.getId()) {
			if (mPasswordListener != null) {
				mPasswordListener.onConfirm(this, mPassword);
			}
			mPassword = "";
		} else {
			// Every tap other than OK, reset included, redraws the field from mPassword, so reset
			// also blanks the display.
			mPasswordEditText.setText(mPassword);
		}
	}

	public void clearEditText() {
		mPasswordEditText.setText("");
	}

	public void shake() {
		// The shake plays on the edit text only; the keypad stays still.
		Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
		mPasswordEditText.startAnimation(anim);
	}

	public void setMessageText(int resId) {
		TextView messageView = (TextView) findViewById(R.id.password_title);
		messageView.setText(resId);
	}

	public void setPasswordListener(PasswordListener mPasswordListener) {
		this.mPasswordListener = mPasswordListener;
	}

	public interface PasswordListener {
		/**
		 * onConfirm receives the full digit string, which is empty if OK is tapped first; onReset
		 * fires on each tap of reset.
		 */
		void onConfirm(PasswordView passwordView, String password);

		void onReset(PasswordView passwordView);

	}
}

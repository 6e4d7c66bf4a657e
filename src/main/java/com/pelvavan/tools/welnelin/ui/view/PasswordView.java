/*
 * A numeric keypad that builds a password one digit at a time and reports it through
 * PasswordListener. Each digit key appends to mPassword and mirrors it into the EditText; reset
 * clears it and calls onReset; OK hands the current string to onConfirm and clears the buffer but
 * not the EditText, so the host calls clearEditText or shake for feedback. addView lets a caller
 * inflate extra content into the body area.
 */
package com.pelvavan.tools.welnelin.ui.view;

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

public class PasswordView extends LinearLayout implements View.OnClickListener {
    public interface PasswordListener {
	public void onConfirm(PasswordView target, String password);

	public void onReset(PasswordView target);
    }

    /**
     * Digits entered so far; the EditText is refreshed from it after every key except OK.
     */
    private String mPassword = "";

    private EditText mPasswordEditText;

    private PasswordListener mPasswordListener;

    public PasswordView(Context context) {
	super(context);
	initView();
    }

    public PasswordView(Context context, AttributeSet attrs) {
	super(context, attrs);
	initView();
    }

    /**
     * Registers this view as the click listener of all twelve keys; onClick tells them apart by
     * id.
     */
    private void initView() {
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

    /**
     * Inflates layoutId with no parent, so its root takes the match-parent params given here, and
     * appends it to password_body; each call adds another child.
     */
    public void addView(int layoutId) {
	ViewGroup parent = (ViewGroup) findViewById(R.id.password_body);
	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	View v = LayoutInflater.from(getContext()).inflate(layoutId, null);
	parent.addView(v, lp);
    }

    @Override
    public void onClick(View v) {
	int id = v.getId();
	switch (id) {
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
	case R.id.zero:
	    mPassword += "0";
	    break;
	// Reset falls through to default, which only breaks; the code after the switch then writes the
	// now empty buffer to the EditText.
	case R.id.password_reset:
	    mPassword = "";
	    if (mPasswordListener != null) {
		mPasswordListener.onReset(this);
	    }
	default:
	    break;
	}
	// OK is handled after the switch: after keys 1, 2, 3, 4 the listener gets "1234", then the
	// buffer is emptied while the EditText still shows the digits until clearEditText is called.
	if (R.id.password_ok == id) {
	    if (mPasswordListener != null) {
		mPasswordListener.onConfirm(this, mPassword);
	    }
	    mPassword = "";
	} else {
	    mPasswordEditText.setText(mPassword);
	}

    }

    public void clearEditText() {
	mPasswordEditText.setText("");
    }

    /**
     * Animates the EditText only; the buffer is left as it is.
     */
    public void shake() {
	Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
	mPasswordEditText.startAnimation(shake);
    }

    public void setMessageText(int resId) {
	((TextView) findViewById(R.id.password_title)).setText(resId);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
	mPasswordListener = passwordListener;
    }

}

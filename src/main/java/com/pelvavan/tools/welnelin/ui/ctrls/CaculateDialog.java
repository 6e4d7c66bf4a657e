/*
 * Provides a calculator-like dialog for typing an amount. mExpression holds the whole typed
 * expression with +, -, × and ÷ and is evaluated by Expression.caculate. mTempNumberStr holds only
 * the operand being typed, which lets the dot key allow one decimal point per number. show() loads
 * the value from a bound TextView, and the first digit typed then replaces it. OK evaluates the
 * expression, writes the result to the bound view and the listener, and closes the dialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

/**
 * 一个类似于计算器的输入对话框
 * 
 */
public class CaculateDialog extends Dialog implements View.OnClickListener{
	/**
	 * Operand typed since the last operator; operator keys empty it, so the decimal-point check
	 * applies per number.
	 */
	private String mTempNumberStr = "";
	/**
	 * Text shown on the display and evaluated on = and OK.
	 */
	private String mExpression = "";
	/**
	 * When true, the next digit or dot first clears the input, so typing replaces a preset value
	 * instead of extending it.
	 */
	private boolean isClear = true;

	private Vibrator mVibrator;
	private TextView mShowTextView;
	private OnGetNumberListener mListener;

	public interface OnGetNumberListener {
		void setNumberFinish(CaculateDialog dialog, double money);
	}

	private CaculateDialog(Context context) {
		super(context, R.style.Dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ThemeManager.getInstance(context).inflateThemedView(
				R.layout.caculate));
		ViewGroup layout = (ViewGroup) findViewById(R.id.caculate_layout);
		int len = layout.getChildCount();
		// Only direct children of caculate_layout that are Button or ImageButton get this
		// listener; keys nested in sub-layouts would not react.
		for (int i = 0; i < len; i++) {
			View c = layout.getChildAt(i);
			if (c instanceof Button || c instanceof ImageButton) {
				c.setOnClickListener(this);
			}
		}
		mVibrator = (Vibrator) getContext().getSystemService(
				Context.VIBRATOR_SERVICE);
	}

	public CaculateDialog(Context context, OnGetNumberListener listener) {
		this(context);
		mListener = listener;
	}

	/**
	 * 开始震动
	 */
	protected void startVibrator() {
		// No delay, then 20 ms of vibration; a repeat index of -1 plays the pattern once.
		long[] pattern = { 0, 20};
		mVibrator.vibrate(pattern, -1);
	}

	@Override
	public void show() {
		// Reloads the value from the bound text view, then enables clearing so that the next digit
		// replaces it.
		isClear = false;
		if (null != mShowTextView) {
			double value = MoneyUtils.parseMoney(mShowTextView.getText()
					.toString());
			setMoneyValue(value);
		}
		isClear = true;
		super.show();
	}

	public void setMoneyValue(Double value) {
		if (null == value) {
			// A null value is shown as "0.0".
			value = 0.0;
		}
		mTempNumberStr = "";
		mExpression = "";
		// The Double's string form is used, so 3 becomes "3.0" and a following + gives "3.0+".
		mTempNumberStr += value;
		mExpression += value;
		((TextView) findViewById(R.id.display)).setText(value + "");
		if (null != mShowTextView) {
			mShowTextView.setText(value + "");
		}
	}

	/**
	 * 供传入基本类型（如 0、float 金额）的调用处使用
	 */
	public void setMoneyValue(double value) {
		// Boxing selects the Double overload; passing the plain double would call this method
		// again.
		setMoneyValue(Double.valueOf(value));
	}

	public double getMoneyValue() {
		// Evaluates the current expression on every call; nothing is cached.
		return caculateEx();
	}

	public void setBindedView(View actionView, TextView textView) {
		mShowTextView = textView;
		// Replaces any click listener already set on actionView.
		actionView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CaculateDialog.this.show();
			}
		});
	}

	public void setBindedView(TextView view) {
		setBindedView(view, view);
	}

	/**
	 * 恢复初始化设置
	 */
	private void reset() {
		mTempNumberStr = "";
		mExpression = "";
	}

	/**
	 * 在按钮的按下事件中调用
	 * 
	 * @param v
	 *            被单击按钮的View对象
	 */
	public void onClick(View v) {
		startVibrator();
		TextView display = (TextView) findViewById(R.id.display);
		String lastCharStr;
		int id = v.getId();
		if (isClear) {
			// Only a digit or the dot replaces the preset value; the other keys go on from it.
			if (id != R.id.add && id != R.id.minus && id != R.id.mal && id != R.id.durch
					&& id != R.id.equal && id != R.id.delete && id != R.id.ok) {
				reset();
			}
			// The flag is used up by the first key of any kind, so later digits append.
			isClear = false;
		}
		switch (id) {
		case R.id.zero:
			// The int is appended as its digit, for example "12" then 3 gives "123".
			mTempNumberStr += 0;
			mExpression += 0;
			break;
		case R.id.one:
			mTempNumberStr += 1;
			mExpression += 1;
			break;
		case R.id.two:
			mTempNumberStr += 2;
			mExpression += 2;
			break;
		case R.id.three:
			mTempNumberStr += 3;
			mExpression += 3;
			break;
		case R.id.four:
			mTempNumberStr += 4;
			mExpression += 4;
			break;
		case R.id.five:
			mTempNumberStr += 5;
			mExpression += 5;
			break;
		case R.id.six:
			mTempNumberStr += 6;
			mExpression += 6;
			break;
		case R.id.seven:
			mTempNumberStr += 7;
			mExpression += 7;
			break;
		case R.id.eight:
			mTempNumberStr += 8;
			mExpression += 8;
			break;
		case R.id.nine:
			mTempNumberStr += 9;
			mExpression += 9;
			break;
		case R.id.add:
			// Ignored on an empty expression, so an expression cannot start with +, × or ÷.
			if (!mExpression.equals("")) {
				mTempNumberStr = "";
				lastCharStr = getLastExpStr();
				// If the expression already ends in a sign, replaceExpEndSequentSign is given "+"
				// instead of a second sign being appended.
				if (Expression.isSign(lastCharStr)) {
					mExpression = Expression.replaceExpEndSequentSign(
							mExpression, "+");
				} else {
					mExpression += "+";
				}
			}
			break;
		case R.id.minus:
			// Unlike the other operators there is no empty check, so minus can start the
			// expression as a negative number.
			mTempNumberStr = "";
			lastCharStr = getLastExpStr();
			if (Expression.isSign(lastCharStr)) {
				if (Expression.isMinusSign(lastCharStr)) {
					// 末尾已是减号，不再追加
				} else if ((Expression.isMalSign(lastCharStr) || Expression
						.isDurchSign(lastCharStr))) {
					mExpression += "-";
				} else {
					mExpression = Expression.replaceExpEndSequentSign(
							mExpression, "-");
				}
			} else {
				mExpression += "-";
			}
			break;
		case R.id.mal:
			if (!mExpression.equals("")) {
				mTempNumberStr = "";
				lastCharStr = getLastExpStr();
				if (Expression.isSign(lastCharStr)) {
					mExpression = Expression.replaceExpEndSequentSign(
							mExpression, "\u00d7");
				} else {
					mExpression += "\u00d7";
				}
			}
			break;
		case R.id.durch:
			if (!mExpression.equals("")) {
				mTempNumberStr = "";
				lastCharStr = getLastExpStr();
				if (Expression.isSign(lastCharStr)) {
					mExpression = Expression.replaceExpEndSequentSign(
							mExpression, "\u00F7");
				} else {
					mExpression += "\u00F7";
				}
			}
			break;
		case R.id.dot:
			// A dot on an empty operand becomes "0.", so typing . then 5 gives "0.5".
			if (mTempNumberStr.equals("")) {
				mTempNumberStr += "0";
				mExpression += "0";
			}
			// A second dot in the same operand is ignored, for example "1.5" stays "1.5".
			if (mTempNumberStr.indexOf(".") == -1) {
				mTempNumberStr += ".";
				mExpression += ".";
			}
			break;
		case R.id.equal:
			// The result becomes the new expression so later keys continue from it; infinite
			// results are shown as "-∞" or "+∞".
			Double res = caculateEx();
			if (res == Double.NEGATIVE_INFINITY) {
				mExpression = "-\u221e";
			} else if (res == Double.POSITIVE_INFINITY) {
				mExpression = "+\u221e";
			} else {
				mExpression = res + "";
			}
			break;
		case R.id.delete:
			delete();
			break;
		case R.id.change:
			mExpression = "";
			mTempNumberStr = "";
			break;
		case R.id.ok:
			if (mTempNumberStr.endsWith(".") || mTempNumberStr.equals("")) {
				mTempNumberStr += "0";
			}
			Double res2 = caculateEx();
			// An infinite result leaves the dialog open and returns before the display is
			// refreshed.
			if (res2.equals(Double.POSITIVE_INFINITY)
					|| res2.equals(Double.NEGATIVE_INFINITY)) {
				return;
			}
			if (mShowTextView != null) {
				// Written in Double form, for example "12.5".
				mShowTextView.setText(res2 + "");
			}

			if (mListener != null) {
				mListener.setNumberFinish(this, res2);
			}
			dismiss();
			break;
		default:
			break;
		}
		// Runs after every key except an OK whose result was infinite.
		display.setText(mExpression);
	}

	/**
	 * 得到表达式中最后一个字符串字符串
	 * 
	 * @return
	 */
	private String getLastExpStr() {
		int len = mExpression.length();
		// Expressions of length 0 or 1 give "", so a one-character expression never counts as
		// ending in a sign.
		if (len > 1) {
			return mExpression.substring(len - 1, len);
		} else {
			return "";
		}
	}

	/**
	 * 计算数值
	 * 
	 * @return 计算结果
	 */
	private double caculateEx() {

		return Expression.caculate(mExpression);

	}

	/**
	 * 执行退格删除数值
	 */
	private void delete() {
		// Both strings lose their last character; empty strings are left as they are.
		if (mExpression.length() > 0) {
			mExpression = mExpression.substring(0, mExpression.length() - 1);
		}
		if (mTempNumberStr.length() > 0) {
			mTempNumberStr = mTempNumberStr.substring(0, mTempNumberStr
					.length() - 1);
		}

	}

	public TextView getShowTextView() {
		return mShowTextView;
	}

	/**
	 * 设置确认按钮上的文字
	 */
	public void setConfirmButtonText(String text) {
		// The OK key is treated as a TextView, which covers Button.
		TextView tv = (TextView) findViewById(R.id.ok);
		tv.setText(text);
	}
}

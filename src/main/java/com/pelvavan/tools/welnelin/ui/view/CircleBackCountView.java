/*
 * Draws a round progress ring that empties over a given duration and can show a label in its
 * centre. start runs a Timer on a background thread that, every 100 ms, posts the remaining
 * percentage to mUpdateHandler, which applies it to the ring and, once the time has run out, calls
 * the listener; stop cancels the timer.
 */
package com.pelvavan.tools.welnelin.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ctrls.RoundProgressBar;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class CircleBackCountView extends RoundProgressBar {
    public static interface CircleBackCountViewListener {
	void onFinished();
    }

    private Timer mTimer;

    CircleBackCountViewListener mListener;

    private static final int WHAT_UPDATE = 0;

    private static final int WHAT_FINISH = 1;

    // 圆环中间的文字（如“跳过”）
    private String mText;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Built with the looper of the thread that constructs the view, so setProgress and onFinished
     * run on that thread rather than on the Timer thread.
     */
    Handler mUpdateHandler = new Handler() {
	public void handleMessage(Message msg) {
	    switch (msg.what) {
	    case WHAT_UPDATE:
		int progress = (Integer) msg.obj;
		setProgress(progress);
		break;
	    case WHAT_FINISH:
		if (mListener != null) {
		    mListener.onFinished();
		}
		break;
	    }
	}
    };

    public CircleBackCountView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    public CircleBackCountView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public CircleBackCountView(Context context) {
	super(context);
    }

    /**
     * Sets the maximum to 100 so each update is a percentage. With durationTime 3000 the first
     * tick runs at once, sets mTime to 100 and shows 97; the thirtieth shows 0, and the next finds
     * mTime >= 3000, cancels the timer and posts WHAT_FINISH. A duration of 0 finishes on the
     * first tick without reaching the division.
     */
    public void start(final long durationTime,
	    final CircleBackCountViewListener listener) {
	setMax(100);
	mListener = listener;
	mTimer = new Timer();
	mTimer.schedule((new TimerTask() {
	    // Elapsed milliseconds, advanced by the fixed 100 ms period rather than read from a clock.
	    private long mTime;

	    @Override
	    public void run() {
		if (mTime >= durationTime) {
		    stop();
		    mUpdateHandler.sendEmptyMessage(WHAT_FINISH);
		} else {
		    mTime += 100;
		    int percent = (int) (mTime * 100 / durationTime);
		    Message message = mUpdateHandler.obtainMessage(WHAT_UPDATE);
		    message.obj = 100 - percent;
		    mUpdateHandler.sendMessage(message);
		}
	    }
	}), 0, 100);
    }

    public void setText(String text) {
	mText = text;
	invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	if (mText != null) {
	    mTextPaint.setColor(getResources().getColor(R.color.dark_color));
	    // The size is 12 multiplied by the density that DensityUtils reports for this context.
	    mTextPaint.setTextSize(12 * DensityUtils.getDensity(getContext()));
	    mTextPaint.setTextAlign(Paint.Align.CENTER);
	    // 文字基线下移半个字高，使其居中
	    float y = getHeight() / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2;
	    canvas.drawText(mText, getWidth() / 2f, y, mTextPaint);
	}
    }

    /**
     * Does nothing when no timer is running; clearing the field makes a repeated call a no-op.
     */
    public void stop() {
	if (mTimer != null) {
	    mTimer.cancel();
	    mTimer = null;
	}
    }

}

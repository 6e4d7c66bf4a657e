package com.pelvavan.tools.welnelin.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.pelvavan.tools.welnelin.ui.ctrls.RoundProgressBar;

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

    public void start(final long durationTime,
	    final CircleBackCountViewListener listener) {
	setMax(100);
	mListener = listener;
	mTimer = new Timer();
	mTimer.schedule((new TimerTask() {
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

    public void stop() {
	if (mTimer != null) {
	    mTimer.cancel();
	    mTimer = null;
	}
    }

}

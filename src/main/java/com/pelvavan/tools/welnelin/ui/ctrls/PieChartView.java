/*
 * Interactive pie chart that the user can spin by dragging, with slices drawn clockwise from
 * mStartAngle. Move events turn the finger's angle around the center into rotation and log each
 * step in VRecord. On release the recorded speed starts a fling, which the Handler runs every 20
 * ms, slowing it by friction until the speed changes sign. skipToHotArea then turns the chart so
 * the chosen slice is centered on the 90-degree hot angle, and drawPie tells the listener whenever
 * a new slice covers that angle.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends TextView {
	private float mCurrDegree = 0;// 保存当前的角度
	private float mStartAngle = 0;// 起始角度
	private float mCx = 0f;//圆心X坐标
	private float mCy = 0f;//圆心Y坐标
	private float mMargin;
	private float mRadius;
	private float mCircleMargin;
	/**
	 * Canvas angles grow clockwise because y points down, so 90 degrees is straight below the
	 * center.
	 */
	private final float mHotAreaAngle = 90;
	private List<Arc> mArcs = new ArrayList<Arc>();
	/**
	 * Start angle of each slice from the last drawPie; skipToHotArea reads it, so it only holds
	 * values after at least one draw.
	 */
	private SparseArray<Float> mStartAngleArray = new SparseArray<Float>();
	private VRecord mVRecord;
	private PieViewListener mListener;
	/**
	 * Index of the slice last reported at the hot angle; -1 means none, so the next draw always
	 * reports.
	 */
	int mCurrArcIndex = -1;

	public PieChartView(Context context) {
		super(context);
		initView();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public static final float a_max = 0.0050000004f;// 最大加速度的绝对值
	public static final float a_min = 0.001f;
	public static final float a_add = 0.001f;

	/**
	 * Angular speed in degrees per millisecond; its sign gives the spin direction, with positive
	 * for clockwise.
	 */
	double mSpeed = 0;
	double mLastMoveTime = 0;

	double currentTime = 0;
	int delayedTime = 20;
	/**
	 * Deceleration in degrees per ms squared: a_max while a finger is down, a_min while a fling
	 * coasts.
	 */
	float friction = a_min;
	boolean isClockWise;

	Handler handler;
	final static int play = 0;
	final static int stop = 1;

	// 初始化
	private void initView() {
		mVRecord = new VRecord();
		// Message 0 (play) runs one fling step and schedules the next one 20 ms later; message 1
		// (stop) clears the speed and pending steps.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				// Elapsed time since the last step or release; currentTime must be set before the
				// first play message.
				double t = System.currentTimeMillis() - currentTime;
				switch (msg.what) {

				case play:

					if (isClockWise) {// 顺时针
						// v = v + a * t
						mSpeed -= friction * t;// v1 = v0 + a * t
						// Once the speed crosses zero the loop ends without scheduling more steps
						// and snaps to the last reported slice; at 8 deg/ms and friction 0.001
						// this takes about 8000 ms.
						if (mSpeed <= 0) {
							skipToHotArea(mCurrArcIndex);
							return;
						} else {
							handler.sendEmptyMessageDelayed(0, delayedTime);
						}
					} else {// 逆时针
						mSpeed += friction * t;// v1 = v0 + a * t
						if (mSpeed >= 0) {
							skipToHotArea(mCurrArcIndex);
							return;
						} else {
							handler.sendEmptyMessageDelayed(0, delayedTime);
						}
					} // 更新速度

					// s = v0 * t + 1 / 2 * a * t * t;
					float s = (float) (mSpeed * t + friction * t * t / 2);

					// 更新角度
					addDegree(s);
					// Restarts the time base so the next step measures only its own interval.
					currentTime = System.currentTimeMillis();
					invalidate();

					break;

				case stop:

					mSpeed = 0;
					handler.removeMessages(play);

					break;
				}

				super.handleMessage(msg);
			};
		};

		float density = DensityUtils.getDensity(getContext());
		int width = DensityUtils.getScreenWidth(getContext());
		int height = DensityUtils.getScreenHeight(getContext());
		mCircleMargin = 2 * density;
		mMargin = 40 * density;
		// The radius comes from the shorter screen side: 1080 px at density 3 gives margin 120 and
		// radius 420, so the center is at 540 and the view is 1080 px tall.
		mRadius = Math.min(height, width) / 2 - mMargin;
		mCx = mRadius + mMargin;
		mCy = mCx;
		int viewHeight = (int) (mRadius * 2 + mMargin * 2);
		setHeight(viewHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawPie(canvas);
	}

	public final void drawPie(Canvas canvas) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.parseColor("#666666"));
		// A dark disc slightly larger than the pie shows as a thin outer ring, with the light disc
		// drawn over it as the empty background.
		canvas.drawCircle(mCx, mCy, mRadius + mCircleMargin, p);
		p.setColor(Color.parseColor("#cccccc"));
		canvas.drawCircle(mCx, mCy, mRadius, p);
		RectF rect = new RectF(mMargin, mMargin, 2 * mRadius + mMargin, 2 * mRadius + mMargin); // 左上右下的矩形
		LogUtils.log("canvas startAngle=" + mStartAngle);
		float tmpAngle = mStartAngle;
		for (int i = 0; i < mArcs.size(); i++) {
			Arc entry = mArcs.get(i);
			p.setColor(entry.color);
			canvas.drawArc(rect, tmpAngle, entry.angle, true, p);
			// Records each slice's start angle for later use by skipToHotArea.
			mStartAngleArray.put(i, tmpAngle);
			// The hot angle is measured from the slice start and wrapped into 0..360, so negative
			// start angles and slices crossing the 0/360 seam are handled.
			float handleAngle = ((mHotAreaAngle - tmpAngle) % 360 + 360) % 360;
			// The hot angle's offset from the slice start is wrapped into 0..360: start 30 gives
			// 60, start -300 gives 30, and the slice holds the hot angle when the offset is at
			// most its sweep.
			if (handleAngle <= entry.angle) {
				// The listener is called only when the slice under the hot angle changes, not on
				// every frame.
				if (mListener != null && i != mCurrArcIndex) {
					mListener.onHotAreaReaded(entry);
					mCurrArcIndex = i;
				}
			}
			tmpAngle += entry.angle;
		}

		p.setColor(Color.GREEN);
	}

	public void skipToHotArea(int arcIndex) {
		if (arcIndex < 0 || arcIndex >= mArcs.size() || mArcs.isEmpty()) {
			return;
		}
		// Needs a value from an earlier drawPie, since mStartAngleArray is filled only there.
		float angle = mStartAngleArray.get(arcIndex);
		Arc arc = mArcs.get(arcIndex);
		// Shifts the rotation so the slice's middle lands on 90 degrees: a slice starting at 120
		// with a 60-degree sweep moves by -60, to start at 60 and end at 120.
		mStartAngle = -angle + mHotAreaAngle - arc.angle / 2 + mStartAngle;
		postInvalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed; with no slices it is ignored.
		if (mArcs == null || mArcs.isEmpty()) {
			return true;
		}
		LogUtils.log("onTouchEvent : " + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getX();
			float y = event.getY();
			mCurrDegree = getDegree(mCx, mCy, x, y);
			mVRecord.reset();
			// Strong friction while the finger is down makes a fling still running slow down
			// quickly.
			friction = a_max;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			friction = a_min;

			// The drag speed is added to any speed left from a running fling, then limited to plus
			// or minus 8 deg/ms.
			mSpeed += mVRecord.getSpeed();
			if (mSpeed > 0) {
				mSpeed = Math.min(VRecord.max_mSpeed, mSpeed);
			} else {
				mSpeed = Math.max(-VRecord.max_mSpeed, mSpeed);
			}

			if (mSpeed > 0) {
				isClockWise = true;
			} else {
				isClockWise = false;
			}

			// Sets the time base that the first play step measures from.
			currentTime = System.currentTimeMillis();
			handler.sendEmptyMessage(play);
			break;
		case MotionEvent.ACTION_MOVE:
			handleTouchEvent(event);
			break;
		}
		return true;
	}

	private void handleTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// 触屏点相对圆心的角度
		float toDegree = getDegree(mCx, mCy, x, y);
		float fromDegree = mCurrDegree;
		// A jump larger than 270 degrees is taken as crossing the seam: from 350 to 10 gives -340,
		// which becomes +20, and from 269 to -90 gives -359, which becomes +1.
		float degree = toDegree - fromDegree;
		if (degree < -270) {
			degree += 360;
		} else if (degree > 270) {
			degree -= 360;
		}
		addDegree(degree);
		mLastMoveTime = System.currentTimeMillis();
		// Logs each step with its time for the fling speed on release.
		mVRecord.add(degree, mLastMoveTime);
		mCurrDegree = toDegree;
		postInvalidate();
		LogUtils.log("degree : " + degree);
	}

	final void addDegree(float degree) {
		mStartAngle += degree;

		// 限幅 [-360, +360]
		if (mStartAngle > 360 || mStartAngle < -360) {
			// Java's % keeps the sign, so 370 becomes 10 and -370 becomes -10, keeping the angle
			// within the range -360 to 360.
			mStartAngle %= 360;
		}
	}

	public void setArc(List<Arc> list) {
		// Resetting the index makes the next draw report the slice at the hot angle for the new
		// data.
		mCurrArcIndex = -1;
		this.mArcs = list;
		postInvalidate();

		if (mArcs == null || mArcs.isEmpty()) {
			if (mListener != null) {
				mListener.onNoData();
			}
		}
	}

	/**
	 * Returns the angle from the center to a touch point in degrees, clockwise from the positive x
	 * axis as the canvas measures it, mostly within 0..360.
	 */
	private float getDegree(float cx, float cy, float tx, float ty) {
		float x = tx - cx;
		float y = ty - cy;
		// 计算圆心至触屏点的方向
		double direction;
		if (x != 0) {
			float k = Math.abs(y / x);
			if (x > 0) {
				if (y >= 0) {
					direction = Math.atan(k);
				} else {
					direction = 2 * Math.PI - Math.atan(k);
				}
			} else {
				if (y >= 0) {
					direction = Math.PI - Math.atan(k);
				} else {
					direction = Math.PI + Math.atan(k);
				}
			}
		} else {
			// Straight up returns -90 rather than 270; the seam check in handleTouchEvent treats
			// the two alike.
			if (y > 0) {
				direction = Math.PI / 2;
			} else {
				direction = Math.PI / -2;
			}
		}
		return (float) (direction * 180f / Math.PI);
	}
	
	public void setListener(PieViewListener listener){
		mListener=listener;
	}
	
	/**
	 * History of recent drag steps, newest first, used to estimate a release speed in degrees per
	 * millisecond.
	 */
	static class VRecord {

		public static final int length = 15; // 历史数据个数
		public static final double max_mSpeed = 8.0; // 最大限制
		/**
		 * Each row holds one step's degrees and its timestamp in milliseconds.
		 */
		double[][] record = new double[length][2];
		int addCount;

		public void add(double degree, double timeStamp) {
			for (int i = length - 1; i > 0; i--) {
				record[i][0] = record[i - 1][0];
				record[i][1] = record[i - 1][1];
			}
			record[0][0] = degree;
			record[0][1] = timeStamp;
			addCount++;
		}

		// 默认是顺时针,正值
		public double getSpeed() {
			double speed = 0;
			if (addCount == 0) {
				return 0;
			}
			int limit;
			if (addCount < length) {
				// With fewer entries than the buffer holds, the time span runs from the newest
				// entry to the oldest one filled.
				limit = addCount - 1;
			} else {
				limit = length - 1;
			}
			if (record[0][1] - record[limit][1] == 0) {
				return 0;
			}
			// The denominator is the time between the newest entry and entry limit; the degrees
			// summed below are those of entries 0 to length - 2.
			double avgSpeed = (record[0][1] - record[limit][1]);
			double degree = 0;
			for (int i = 0; i < length - 1; i++) {
				degree += record[i][0];
			}
			avgSpeed = degree / avgSpeed;

			if (avgSpeed > 0) {
				speed = Math.min(avgSpeed, max_mSpeed);
			} else {
				speed = Math.max(avgSpeed, -max_mSpeed);
			}
			return speed;
		}

		/**
		 * Sets the count to zero and clears entries 1 and up; add overwrites entry 0 on the next
		 * move.
		 */
		public void reset() {
			addCount = 0;
			for (int i = length - 1; i > 0; i--) {
				record[i][0] = 0;
				record[i][1] = 0;
			}
		}
	}

	/* a pie slice: name, angle, color and attached object */
	public static class Arc {
		public String name;
		public float angle;
		public Object obj;
		public int color;

		public float getAngle() {
			return angle;
		}

		public void setAngle(float angle) {
			this.angle = angle;
		}

		public Object getObj() {
			return obj;
		}

		public void setObj(Object obj) {
			this.obj = obj;
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
		
		/**
		 * Fraction of a full circle, so 90 degrees gives 0.25; LineChartView uses this value as a
		 * point's height.
		 */
		public double getPercent(){
			return angle/360f;
		}
	}
	
	/**
	 * onHotAreaReaded is called when a different slice comes to cover the 90-degree angle, and
	 * onNoData when setArc gets null or an empty list.
	 */
	public static interface PieViewListener {
		
		void onHotAreaReaded(Arc entity);

		void onNoData();
	}
}

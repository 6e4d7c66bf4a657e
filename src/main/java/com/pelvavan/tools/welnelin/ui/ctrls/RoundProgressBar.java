package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

/**
 * 圆环进度条：灰色圆环上从顶部顺时针画出与进度成比例的一段彩色圆弧。
 */
public class RoundProgressBar extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF mOval = new RectF();

	private int mMax = 100;

	private int mProgress;

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundProgressBar(Context context) {
		super(context);
	}

	public synchronized void setMax(int max) {
		mMax = max;
		postInvalidate();
	}

	/**
	 * 可在非界面线程调用
	 */
	public synchronized void setProgress(int progress) {
		mProgress = Math.max(0, Math.min(progress, mMax));
		postInvalidate();
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float ringWidth = 3 * DensityUtils.getDensity(getContext());
		float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(ringWidth);
		mPaint.setColor(getResources().getColor(R.color.gray_color4));
		canvas.drawCircle(cx, cy, radius, mPaint);
		if (mMax > 0 && mProgress > 0) {
			mPaint.setColor(getResources().getColor(R.color.primary_color));
			mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
			canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
		}
	}
}

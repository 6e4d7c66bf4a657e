/*
 * Draws a two-slice pie from the income and payout totals passed to the constructor. The first
 * slice sweeps from 0 degrees through the income share, and the second covers the rest of the
 * circle. Both are drawn in a fixed box that does not follow the view's size.
 */
package com.pelvavan.tools.welnelin.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class ChartView extends View {

	public static final int	CHART_DAY	= 0;
	public static final int	CHART_WEEK	= 1;
	public static final int	CHART_MONTH	= 2;
	public static final int	CHART_YEAR	= 3;

	private float						mIncome;
	private float						mPayout;

	/**
	 * One paint serves both slices, with its color changed between the two drawArc calls.
	 */
	private Paint						mFramePaint;
	private Paint						mPaint		= new Paint();

	public ChartView(Context context, float sumIncome, float sumPayout) {
		super(context);
		/* 画笔颜色 */
		mPaint.setColor(Color.RED);
		mFramePaint = new Paint();
		mFramePaint.setAntiAlias(true);
		mFramePaint.setStyle(Paint.Style.FILL);
		mFramePaint.setStrokeWidth(0);
		mIncome = sumIncome;
		mPayout = sumPayout;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float sum = mIncome + mPayout;
		// For example, income 300 and payout 100 give 300 / 400 * 360 = 270 degrees, and the
		// second slice then sweeps the remaining 90. The int cast truncates any fraction.
		int angles = (int) (mIncome / sum * 360);
		// A fixed box 240 px wide and 240 px high, given in pixels.
		RectF frame = new RectF(40, 10, 280, 250);
		/* 设置画笔颜色为绿色 */
		mFramePaint.setColor(Color.rgb(20, 171, 16));
		/* 绘制第一个饼形 */
		canvas.drawArc(frame, 0, angles, true, mFramePaint);
		/* 设置画笔颜色为粉色 */
		mFramePaint.setColor(Color.rgb(241, 135, 236));
		/* 绘制第二个饼形，第二个的起始角度在第一个饼形终点角度上 */
		canvas.drawArc(frame, angles, 360 - angles, true, mFramePaint);
	}

}

/*
 * Base view for grid charts, where a subclass fills in the frame, cell, scale and grid-size fields
 * and then calls drawGrid from its own drawing code. drawGrid paints a white backing rectangle,
 * then mGridSize horizontal lines with money labels to the right, then mGridSize vertical lines
 * with x-axis labels below. X labels come from the record's description by position, or from
 * 1-based indices when the record has no description. The subclass must also create mNumPaint,
 * since drawGrid draws all its text with it and this class never assigns it.
 */
package com.pelvavan.tools.welnelin.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

public abstract class BasicChartView extends View {

	protected int								mFrameWidth		= 320;
	protected int								mFrameHeight	= 480;
	protected int								mMarginLeft		= 10;
	protected int								mMarginRight	= 10;
	protected int								mMarginTop		= 10;
	/**
	 * Field initializers run in order, so this takes mMarginLeft's value of 10; a later change to
	 * mMarginLeft does not reach mStartX unless it is reassigned.
	 */
	protected int								mStartX			= mMarginLeft;
	protected Paint								mPaint;
	protected Paint								mNumPaint;
	/**
	 * Money units per pixel on the y axis; drawGrid multiplies each label by it, so 1 means one
	 * pixel per unit.
	 */
	protected float								mScale			= 1;
	protected int								mXCellWidth		= 0;
	protected int								mYCellHeight	= 0;
	/**
	 * Number of lines drawn in each direction, and so also the number of x and y labels.
	 */
	protected int								mGridSize;
	protected int								mGraphWidth;
	protected int								mGraphHeight;
	protected TimeAccountRecord	mTimeAccountRecord;

	public BasicChartView(Context context) {
		super(context);
	}
	/**
	 * Only the record is stored here; width and height are not used, and neither paint is created.
	 */
	public BasicChartView(Context context, int width, int height, TimeAccountRecord timeAccountRecord) {
		super(context);
		this.mTimeAccountRecord = timeAccountRecord;
	}

	/**
	 * Returns a new object on each call, so each caller can restyle its paint without touching the
	 * others.
	 */
	protected Paint getPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		return paint;
	}

	/**
	 * 渲染图表网格线
	 * 
	 * @param canvas
	 */
	protected void drawGrid(Canvas canvas) {
		//绘制网格类。
		Paint gridPaint = getPaint();
		// A stroke width of 0 draws one-pixel hairlines, and turning off anti-aliasing keeps those
		// lines sharp.
		gridPaint.setStrokeWidth(0);
		gridPaint.setAntiAlias(false);
		gridPaint.setColor(Color.GRAY);
		//绘制“盖子”(图表背景)
		Paint coverPaint = getPaint();
		coverPaint.setStyle(Paint.Style.FILL);
		coverPaint.setAlpha(128);
		coverPaint.setAntiAlias(true);
		coverPaint.setColor(Color.WHITE);

		// The backing rectangle is drawn before any line so that the grid appears on top of it.
		Rect rc = new Rect(mStartX, mStartX, mGraphWidth + mStartX, mMarginTop + mGraphHeight);
		canvas.drawRect(rc, coverPaint);
		//绘制横线
		for (int i = 0; i < mGridSize; i++) {
			canvas.drawLine(mStartX, mMarginTop + mYCellHeight * i, mStartX + mGraphWidth, mMarginTop + mYCellHeight * i, gridPaint);
			//右边y轴刻度
			String y = MoneyUtils.formatMoney(mYCellHeight * mScale * i);
			// Labels count up from the bottom while lines count down from the top. Because
			// subclasses make mGraphHeight equal to mYCellHeight * (mGridSize - 1), label i still
			// lands on a line. For example, with a cell of 50 and a scale of 2, the label at i = 3
			// reads 300 and sits three cells above the bottom. The +5 lowers the baseline toward
			// the line.
			canvas.drawText(y, mStartX + mGraphWidth + 10, mMarginTop + mGraphHeight - mYCellHeight * i + 5, mNumPaint);
		}
		//绘制竖线
		for (int i = 0; i < mGridSize; i++) {
			canvas.drawLine(mStartX + mXCellWidth * i, mMarginTop, mStartX + mXCellWidth * i, mGraphHeight + mMarginTop, gridPaint);
			//x轴刻度
			String x;
			if (mTimeAccountRecord.getDescription() != null) {
				x = mTimeAccountRecord.getDescription().getByPos(i);
			} else {
				x = (i + 1) + "";
			}
			// When columns are under 10 px wide, only even positions (0, 2, 4, ...) get labels so
			// that neighbours don't overlap. Labels sit 5 px left of their line and 55 px below
			// the graph.
			if (mXCellWidth < 10) {
				if (i % 2 == 0) {
					canvas.drawText(x, mStartX + (mXCellWidth * i) - 5, mGraphHeight + mMarginTop + 55, mNumPaint);
				}
			} else {
				canvas.drawText(x, mStartX + (mXCellWidth * i) - 5, mGraphHeight + mMarginTop + 55, mNumPaint);
			}
		}

	}

}

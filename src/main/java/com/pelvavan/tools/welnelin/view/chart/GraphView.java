/*
 * Trend chart for a TimeAccountRecord. The constructor derives the cell sizes, the graph size and
 * mScale from the frame size and the length of the income list. onDraw then draws the inherited
 * grid, the income and payout lines, and finally a legend below the graph.
 */
package com.pelvavan.tools.welnelin.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.pelvavan.tools.welnelin.model.TimeAccountRecord;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

/**
 * 趋势图
 * 
 * 
 */
public class GraphView extends BasicChartView {

	public GraphView(Context context) {
		super(context);
	}

	public GraphView(Context context, int width, int height, TimeAccountRecord result) {
		this(context);
		mPaint = getPaint();
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(12);
		mPaint.setColor(Color.BLUE);
		mNumPaint = getPaint();
		// Text size follows screen density; for example, 14 * 2.0 gives 28 px.
		float density = DensityUtils.getDensity(context);
		mNumPaint.setTextSize(14 * density);
		mNumPaint.setColor(Color.BLACK);

		mTimeAccountRecord = result;
		mFrameHeight = height;
		mFrameWidth = width;
		// The list needs at least two entries, since the cell sizes divide by mGridSize - 1.
		// drawGraph reads the payout list at the same indices, so that list must be at least as
		// long.
		mGridSize = mTimeAccountRecord.getIncomeList().length;
		mStartX = mMarginLeft;
		// For example, a frame 480 high gives a height of 320, and 5 entries give a cell height of
		// 320 / 4 = 80.
		mGraphHeight = mFrameHeight * 2 / 3;
		mYCellHeight = mGraphHeight / (mGridSize - 1);
		/* 数据分析 */
		if (result.getMax() == 0) {
			// A zero maximum is written back to the record as cell height * grid size, for example
			// 80 * 5 = 400. This gives the axis labels and the width reserve below a nonzero
			// value.
			result.setMax(mYCellHeight * mGridSize);
		}
		// Reserves 25 px per character of the formatted maximum for the right-hand labels. For
		// example, width 320 with 10 + 10 margins and a 5-character "1,000" gives 320 - 20 - 125 =
		// 175.
		mGraphWidth = (int) (mFrameWidth - mStartX - mMarginRight - (String.valueOf(MoneyUtils.formatWithCommas(result.getMax())).length() * 25));
		mXCellWidth = mGraphWidth / (mGridSize - 1);

		// The size is snapped to whole cells: 175 / 4 = 43 per cell, so the width becomes 172. The
		// height becomes a whole number of cells in the same way.
		mGraphWidth = mXCellWidth * (mGridSize - 1);
		mGraphHeight = mYCellHeight * (mGridSize - 1);
		// The scale changes only when the maximum exceeds the graph height; for example, max 1000
		// over 320 px gives 3.125 per pixel. Smaller data keeps a scale of 1.
		if (mTimeAccountRecord.getMax() > mGraphHeight) {
			mScale = (float) (mTimeAccountRecord.getMax() / mGraphHeight);
		}

	}

	private void drawSampleLine(Canvas canvas) {
		mPaint.setColor(Color.BLUE);
		// The legend starts 100 px below the graph, with its second row 55 px lower. Its sample
		// lines use mPaint's 12 px round stroke.
		int y = mMarginTop + mGraphHeight + 100;
		canvas.drawLine(mStartX, y, mStartX + 20, y, mPaint);
		canvas.drawText("收入", 40, y, mNumPaint);

		mPaint.setColor(Color.RED);
		y += 55;
		canvas.drawLine(mStartX, y, mStartX + 20, y, mPaint);
		canvas.drawText("支出", 40, y, mNumPaint);
	}

	private void drawGraph(Canvas canvas) {
		double[] mIncomeList = mTimeAccountRecord.getIncomeList();
		double[] mPayoutList = mTimeAccountRecord.getPayoutList();
		float startX1, startY1, endX1, endY1, startX2, startY2, endX2, endY2;
		// Each pass joins point i to point i + 1, so there are mGridSize - 1 segments per series.
		// y is the graph bottom minus value / mScale, so a value of 0 lies on the bottom line.
		for (int i = 0; i < mGridSize - 1; i++) {
			startX1 = mXCellWidth * i + mStartX;
			startY1 = (float) (mMarginTop + mGraphHeight - mIncomeList[i] / mScale);
			endX1 = mXCellWidth * (i + 1) + mStartX;
			endY1 = (float) (mMarginTop + mGraphHeight - mIncomeList[i + 1] / mScale);
			mPaint.setColor(Color.parseColor("#71aa00"));
			canvas.drawLine(startX1, startY1, endX1, endY1, mPaint);

			startX2 = startX1;
			startY2 = (float) (mMarginTop + mGraphHeight - mPayoutList[i] / mScale);
			endX2 = endX1;
			endY2 = (float) (mMarginTop + mGraphHeight - mPayoutList[i + 1] / mScale);
			mPaint.setColor(Color.parseColor("#faad47"));
			canvas.drawLine(startX2, startY2, endX2, endY2, mPaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The grid is drawn first so that the data lines are painted over it.
		super.onDraw(canvas);
		// 网格
		drawGrid(canvas);
		// 图形
		drawGraph(canvas);
		// 说明
		drawSampleLine(canvas);
	}

}

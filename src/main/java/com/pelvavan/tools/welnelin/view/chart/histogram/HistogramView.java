/*
 * Draws a horizontal bar chart on a canvas: an X and a Y axis from a fixed origin, then one row
 * per Histogram from the adapter in which the income and payout bars overlap from the Y axis, and
 * finally a two-entry colour legend under the X axis. The adapter supplies the rows, their
 * thickness, the gap between them and their labels. A single Paint is shared by every step, and
 * each step sets its colour before drawing. Bar lengths are scaled down when needed so the largest
 * income or payout fits within mXLength.
 */
package com.pelvavan.tools.welnelin.view.chart.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

public class HistogramView extends View {

    private Paint mPaint;
    private Paint mTextPaint;
    private Paint mFramePaint;
    private Point mStartPoint;
    /**
     * Longest bar a row may have, in pixels; mYLength is the distance from mStartPoint.y down to
     * the X axis.
     */
    private int mXLength = 220;
    private int mYLength = 360;
    private HistogramAdapter mAdapter;

    private static final int incomeColor = Color.rgb(41, 82, 173);
    private static final int payoutColor = Color.rgb(247, 90, 0);

    public HistogramView(Context context,HistogramAdapter apdater) {
        super(context);
        mAdapter = apdater;
        mPaint = new Paint();
        mPaint.setColor(Color.rgb(85, 116, 136));
        mPaint.setAntiAlias(true);
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setAntiAlias(true);

        mFramePaint = new Paint();
        mFramePaint.setAntiAlias(true);
        // 画笔的颜色设置
        mFramePaint.setColor(Color.BLACK);
        // 让画出的图形是空心的（不填充）
        mFramePaint.setStyle(Paint.Style.STROKE);

        // Chart origin: the Y axis runs down x = 50 and the X axis lies at y = 10 + 360 = 370.
        mStartPoint = new Point(50, 10);
    }

    @Override
    public void draw(Canvas canvas) {
        drawX(canvas);
        drawY(canvas);
        for (Histogram h : mAdapter.getList()) {
            drawHistogram(canvas, h);
        }

        float y = mStartPoint.y + mYLength;
        RectF rectIncomeLegend = new RectF(10, y, 30, y + 20);
        mPaint.setColor(incomeColor);
        canvas.drawRect(rectIncomeLegend, mPaint);
        canvas.drawText("收入", 30, y + 20, mPaint);
        mPaint.setColor(payoutColor);
        RectF rectPayoutLegend = new RectF(10, y + 20, 30, y + 40);
        canvas.drawRect(rectPayoutLegend, mPaint);
        canvas.drawText("消费", 30, y + 40, mPaint);
    }

    private void drawX(Canvas canvas) {
        mPaint.setColor(Color.BLACK);
        canvas.drawLine(mStartPoint.x, mStartPoint.y + mYLength, mStartPoint.x + mXLength, mStartPoint.y + mYLength,
                mPaint);
    }

    private void drawY(Canvas canvas) {
        mPaint.setColor(Color.BLACK);
        // Runs 2 pixels past the X axis so the two lines meet at the corner.
        canvas.drawLine(mStartPoint.x, mStartPoint.y, mStartPoint.x, mStartPoint.y + mYLength + 2, mPaint);
    }

    /**
     * Largest income or payout over all rows, starting from 0; an empty list or all non-positive
     * values yield 0, which leaves the scale factor at 1.
     */
    private float getMax() {
        float max = 0;
        for (Histogram h : mAdapter.getList()) {
            max = Math.max(h.getIncome(), max);
            max = Math.max(h.getPayout(), max);
        }
        return max;
    }

    private void drawHistogram(Canvas canvas, Histogram h) {
        // Rows stack upward as when grows. With QuarterAdapter, when 1 gives top = 360 - 50 - 8 -
        // 10 = 292 and bottom 342; when 4 gives 360 - 200 - 32 - 10 = 118.
        float top = mYLength - h.getWhen() * mAdapter.getSize() - h.getWhen() * mAdapter.getLacuneSize()
                - mStartPoint.y;
        float bottom = top + mAdapter.getSize();
        float factor = 1f;
        float max = getMax();
        // Only shrinks, never enlarges. With QuarterAdapter's maximum of 1040 the factor is 220 /
        // 1040 ≈ 0.2115, so that payout ends at x = 50 + 220 = 270. When every value is at most
        // 220, one unit is drawn as one pixel.
        if (mXLength < max) {
            factor = mXLength / max;
        }
        float payout = h.getPayout() * factor + mStartPoint.x;
        float income = h.getIncome() * factor + mStartPoint.x;
        // The longer bar is painted first so the shorter one stays visible over it; on a tie,
        // payout goes under income.
        if (income > payout) {
            mPaint.setColor(incomeColor);
            RectF incomeRect = new RectF(mStartPoint.x, top, income, bottom);
            canvas.drawRect(incomeRect, mPaint);
            mPaint.setColor(payoutColor);
            RectF payoutRect = new RectF(mStartPoint.x, top, payout, bottom);
            canvas.drawRect(payoutRect, mPaint);
        } else {
            mPaint.setColor(payoutColor);
            RectF payoutRect = new RectF(mStartPoint.x, top, payout, bottom);
            canvas.drawRect(payoutRect, mPaint);

            mPaint.setColor(incomeColor);
            RectF incomeRect = new RectF(mStartPoint.x, top, income, bottom);
            canvas.drawRect(incomeRect, mPaint);

        }

        // Label at x = 10, left of the Y axis, on the row's bottom edge. It is drawn in the last
        // colour set: the shorter bar's colour, or income's on a tie.
        canvas.drawText(mAdapter.getName(h), 10, bottom, mPaint);

        // Values are written as payout/income, starting at the end of the longer bar.
        canvas.drawText(h.getPayout() + "/" + h.getIncome(), Math.max(payout, income), bottom, mPaint);
    }

}

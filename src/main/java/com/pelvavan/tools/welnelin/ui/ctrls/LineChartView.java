/*
 * Draws a filled line chart sized from the screen: the plot is half as tall as it is wide and is
 * inset by a margin on every side. setArcList stores the list and asks for a redraw; onDraw paints
 * the grid through drawAxes, then walks the list, filling the area under each segment and drawing
 * its line and point markers. Each item's height comes from PieChartView.Arc.getPercent, so a
 * slice angle of 360 reaches the top edge and 0 sits on the baseline.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DrawAllocation")
public class LineChartView extends TextView {

    /**
     * Stroke for the data line, in the orange key color and 3 dp wide; onDraw passes it straight
     * to drawLine, so its own settings win over the shared paint.
     */
    private Paint mKeylinePaint;
    private int mMargin;
    private int mWidth;
    private int mHeight;
    private float mPaintWidth;
    /**
     * mCx and mCy are the bottom-left corner of the plot, the origin from which every point is
     * measured.
     */
    private int mCy;
    private int mCx;
    /**
     * Data points in drawing order, one per x step; onDraw stops early if setArcList stores null.
     */
    private List<PieChartView.Arc> mArcList = new ArrayList<PieChartView.Arc>();
    private Paint mKeyPointInnerPaint;
    private int mKeyPointRadius;
    private int mKeyPointInnerRadius;
    private int mKeyColor;

    public LineChartView(Context context) {
        super(context);
        initView();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        float density = DensityUtils.getDensity(getContext());
        mKeylinePaint = new Paint();
        mKeylinePaint.setAntiAlias(true);
        mKeyColor = getContext().getResources().getColor(R.color.big_text_orange_normal);
        mKeylinePaint.setColor(mKeyColor);
        mKeylinePaint.setStrokeWidth(3 * density);
        mKeyPointInnerPaint = new Paint();
        mKeyPointInnerPaint.setColor(Color.WHITE);

        mMargin = (int) (10 * density);
        mPaintWidth = 1 * density;
        mKeyPointRadius = (int) (5 * density);
        mKeyPointInnerRadius = (int) (3 * density);

        // The plot width comes from the shorter screen side, so it keeps its size on rotation;
        // with density 3 on a 1080-pixel side, margin 30 gives width 1020, height 510, mCy 540 and
        // a view height of 570.
        mWidth = Math.min(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()))
                - mMargin * 2;
        mHeight = mWidth / 2;
        mCx = mMargin;
        mCy = mMargin + mHeight;

        // The view's height is fixed here from the screen size, not from its text or its parent.
        setHeight(mHeight + mMargin * 2);
    }

    /**
     * Stores the list by reference with no copy, and postInvalidate allows the call from threads
     * other than the UI thread.
     */
    public void setArcList(List<PieChartView.Arc> arcList) {
        this.mArcList = arcList;
        postInvalidate();
    }

    /**
     * Relies on the caller having set the paint to FILL, so the first path paints a solid
     * background rectangle before the border lines go over it.
     */
    private void drawAxes(Canvas canvas, Paint paint) {
        paint.setColor(Color.parseColor("#f2f2f2"));
        Path p1 = new Path();
        p1.moveTo(mCx, mCy);// 起点
        p1.lineTo(mCx + mWidth, mCy);// 画线
        p1.lineTo(mCx + mWidth, mCy - mHeight);// 画线
        p1.lineTo(mCx, mCy - mHeight);// 画线
        p1.close();// 封闭
        canvas.drawPath(p1, paint);// 绘制路径

        paint.setColor(Color.parseColor("#cccccc"));
        paint.setStrokeWidth(1);
        canvas.drawLine(mCx, mCy - mHeight, mCx + mWidth, mCy - mHeight, paint);
        canvas.drawLine(mCx, mCy, mCx + mWidth, mCy, paint);
        canvas.drawLine(mCx, mCy, mCx, mCy - mHeight, paint);
        canvas.drawLine(mCx + mWidth, mCy, mCx + mWidth, mCy - mHeight, paint);

        // Integer division, so 510 / 5 gives 102; i runs from 0 to 4, so i = 0 redraws the bottom
        // edge, and the top edge comes from the border line above.
        float averageHeight = mHeight / 5;
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(mCx, mCy - i * averageHeight, mCx + mWidth, mCy - i * averageHeight, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is built on every frame, and the FILL style it gets also applies to the
        // background that drawAxes paints.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(mPaintWidth);

        int defColor = Color.parseColor("#edf4e1");// 默认填充颜色
        drawAxes(canvas, paint);
        paint.setColor(defColor);
        float startX = mCx;
        float startY = mCy;
        float endX = mCx;
        float endY = mCy;
        // A null list still leaves the empty grid drawn, because drawAxes has already run.
        if (null == mArcList) {
            return;
        }
        int arcSize = mArcList.size();
        if (arcSize > 0) {
            // The step is an integer quotient: 5 items across 1020 give 255 px. A single item uses
            // the full width, but since i is 0 it still sits at the left edge.
            double Xalong = (arcSize > 1 ? mWidth / (arcSize - 1) : mWidth);
            for (int i = 0; i < mArcList.size(); i++) {
                PieChartView.Arc arc = mArcList.get(i);

                endX = (float) (mCx + i * Xalong);
                // getPercent is angle / 360, so a 90-degree slice with height 510 gives y = mCy -
                // 127.5.
                endY = (float) (mCy - arc.getPercent() * mHeight);
                paint.setColor(defColor);
                // Fills the trapezoid under the segment down to the baseline. On the first pass
                // the start is the origin and the end has the same x, so the shape has no area and
                // the line is a vertical rise from the baseline to the first point.
                Path p = new Path();// 创建一个Path
                p.moveTo(startX, startY);// 起点
                p.lineTo(endX, endY);// 画线
                p.lineTo(endX, mCy);// 画线
                p.lineTo(startX, mCy);// 画线
                p.close();// 封闭

                canvas.drawPath(p, paint);// 绘制路径
                paint.setColor(mKeyColor);// 线条颜色
                // Draws in the orange key line paint; the color set on the shared paint above is
                // what drawKeyPoint uses for the outer circle.
                canvas.drawLine(startX, startY, endX, endY, mKeylinePaint);// 绘制线条
                // The marker for the previous point is drawn only after this segment's fill and
                // line, so the next fill cannot cover it; with i > 0 this draws points 0 to n-2.
                if (i > 0) {
                    drawKeyPoint(canvas, startX, startY, paint, arcSize);
                }
                startX = endX;
                startY = endY;
            }
            // The last point has no following segment, so its marker is drawn here after the loop.
            drawKeyPoint(canvas, endX, endY, paint, arcSize);
        }
    }

    /**
     * Draws a circle in the key color with a smaller white circle on top, giving a ring; with more
     * than 30 items no markers are drawn at all.
     */
    private void drawKeyPoint(Canvas canvas, float x, float y, Paint paint, int arcSize) {
        /* 有30条以上的数据就不画节点了 */
        if (arcSize > 30) {
            return;
        }
        canvas.drawCircle(x, y, mKeyPointRadius, paint);
        canvas.drawCircle(x, y, mKeyPointInnerRadius, mKeyPointInnerPaint);
    }
}

/*
 * Abstract Android View that subclasses draw into through drawContent. It holds the size, the
 * padding, one shared Paint, the ChartData list sorted by descending value with its total, and
 * maxValue for subclasses to fill. The constructors scale the default padding and height by screen
 * density. onDraw calls drawContent and then the optional listener, so the listener runs after
 * every draw. drawAxes may widen paddingLeft, and the widened value stays for everything drawn
 * after it.
 */
package com.pelvavan.tools.utils.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.model.ChartData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseChart extends View {
	/**
	 * A width of 0 means "not given": the second constructor replaces it with screen width minus
	 * both side paddings.
	 */
	public static final int DEFAULT_VALUE = 0;
	protected int width = DEFAULT_VALUE;
	protected int height = DEFAULT_VALUE;

	protected int paddingLeft;
	protected int paddingTop;
	protected Paint paint = new Paint();

	/**
	 * setData sorts this list in place, so the caller's list is reordered too.
	 */
	protected List<? extends ChartData> data;
	protected float total = 0;
	
	private OnChartDrawnListener listener;
	private ValueComparator comparator = new ValueComparator();
	protected double maxValue = 0.0;

	/**
	 * At density 2 the padding becomes 40 px and the default height 280 px.
	 */
	public BaseChart(Context context, List<? extends ChartData> data, OnChartDrawnListener listener) {
		super(context);
		setDuplicateParentStateEnabled(false);
		setDrawingCacheEnabled(true);
		float scale= DensityUtils.getDensity(context);
		paddingLeft = (int) (20*scale);
		paddingTop = (int) (20*scale);
		height = (int) (140*scale);
		this.listener = listener;
		// A null list leaves data null and total 0.
		setData(data);

		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}
	

	public BaseChart(Context context, int width, int height,List<? extends ChartData> data, OnChartDrawnListener listener) {
		this(context, data, listener);
		this.width = width;
		this.height = height;
		if (width == DEFAULT_VALUE) {
			this.width = DensityUtils.getScreenWidth(context) - paddingLeft * 2;
		}
	}
	
	protected void drawAxis(Canvas canvas,int width, int height) {
		// val is a power of ten with one digit fewer than the integer part of maxValue: 356 gives
		// 100, so ticks run 0 to 1000 and each value is used directly as a pixel offset.
		double val = Math.pow(10, ("" + (int) maxValue).length() - 1);
		for (int i = 0; i <= 10; i++) {
			double value = i * val;
			float y = (float) (paddingTop + height - value);
			canvas.drawLine(paddingLeft - 4, y, paddingLeft, y, paint);
			String text = "" + value;
			float x = paddingLeft - (text.length() * 7 + 4);
			canvas.drawText(text, x, y, paint);
		}
	}
	
	protected void drawAxes(Canvas canvas, int width, int height,int xNum,int yNum) {
		float xStep = width / xNum;
		float yStep = height / yNum;
		// Estimates the widest y label at 7 px per character: height 140 and yNum 10 give "140.0",
		// 35 px, so a smaller paddingLeft grows to 45.
		float maxYLen = ("" + (1.0f * yNum) * yStep).length() * 7;
		if (paddingLeft < maxYLen) {
			paddingLeft = (int) (maxYLen + 10);
		}
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(0);
		canvas.drawLine(paddingLeft, paddingTop, paddingLeft, paddingTop + height, paint);
		canvas.drawLine(paddingLeft, paddingTop + height, paddingLeft + width, paddingTop + height, paint);
		canvas.drawLine(paddingLeft + width, paddingTop, paddingLeft + width, paddingTop + height, paint);
		canvas.drawLine(paddingLeft, paddingTop, paddingLeft + width, paddingTop, paint);
		// A separate grey paint draws the grid, so the shared paint stays black for the frame and
		// labels.
		Paint p = new Paint();
		p.setStyle(Paint.Style.FILL);
		p.setStrokeWidth(1);
		p.setAntiAlias(true);
		p.setColor(Color.GRAY);
		for (int i = 1; i < xNum; i++) {
			canvas.drawLine(i * xStep + paddingLeft, paddingTop, i * xStep + paddingLeft, paddingTop + height, p);
			canvas.drawText("" + i, paddingLeft + i * xStep, paddingTop + height + 12, paint);
		}
		for (int i = 1; i < yNum; i++) {
			canvas.drawLine(paddingLeft, paddingTop + height - i * yStep, paddingLeft + width, paddingTop + height - i * yStep, p);
            String text = "" + (i * yStep);
			canvas.drawText(text, paddingLeft - text.length() * 7, paddingTop + height - i * yStep, paint);
		}
	}

	protected void setData(List<? extends ChartData> data) {
		if (data != null) {
			this.data = data;
			total = 0;
			// Descending order: the largest value comes first.
			Collections.sort(this.data, comparator);
			for (ChartData entry : this.data) {
				total += entry.getValue();
			}
		}
	}

	public List<? extends ChartData> getData() {
		return data;
	}

	public float getTotal() {
		return total;
	}
	
	protected abstract void drawContent(Canvas canvas);

	@Override
	protected void onDraw(Canvas canvas) {
		drawContent(canvas);
		if (listener != null) {
			listener.onChartDrawn(BaseChart.this);
		}
		super.onDraw(canvas);
	}
	
	public interface OnChartDrawnListener {
		public void onChartDrawn(BaseChart pieChart);
	}
	
	/**
	 * Returns 1 when the first value is smaller, which sorts descending; ties return 0 and keep
	 * their input order because Collections.sort is stable.
	 */
	private class ValueComparator implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			return compareItems((ChartData) arg0, (ChartData) arg1);
		}

		public int compareItems(ChartData object1, ChartData object2) {
			double value1 = object1.getValue();
			double value2 = object2.getValue();
			if (value1 < value2) {
				return 1;
			} else if (value1 > value2) {
				return -1;
			} else {
				return 0;
			}
		}
	}
	
	
	/**
	 * Adds the top padding twice, once above the chart and once below it.
	 */
	public int getAreaHeight() {
		return height + paddingTop * 2;
	}
	
	public int getAreaWidth() {
		return width;
	}
	
	/**
	 * Multiplies by the screen density and truncates: 20 at density 1.5 gives 30.
	 */
	protected final int toPx(int px) {
		return (int) (px * DensityUtils.getDensity(getContext()));
	}

}

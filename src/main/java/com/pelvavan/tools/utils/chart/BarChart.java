/*
 * Draws grouped vertical bars: each inner array of barData is one group, and each element is one
 * bar coloured by its index within the group. The constructor finds the largest value and turns it
 * into a scale of value units per pixel. drawContent draws the axes grid first, then lays the bars
 * left to right, advancing barWidth per bar and 14 more pixels after each group.
 */
package com.pelvavan.tools.utils.chart;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BarChart extends BaseChart {

	private double[][] barData = null;
	private float barWidth;
	private float scale = 1;
	private int[] barColors;

	public BarChart(Activity context, int width, int height, double[][] barData, OnChartDrawnListener listener) {
		super(context, width, height, null, listener);
		this.barData = barData;
		// Integer division, so 4 bars per group give 7 and more than 30 give 0; the first group's
		// length sets the width for every group.
		barWidth = 30 / barData[0].length;

		// maxValue starts at 0 in BaseChart, so data that is all negative leaves it at 0.
		for (double[] serie : this.barData) {
			for (double item : serie) {
				maxValue = Math.max(item, maxValue);
			}
		}

		// Value units per pixel; drawBar divides by it, so a maximum of 0 keeps the default scale.
		scale = maxValue != 0 ? (float) (maxValue / height) : 1;
	}
	
	public BarChart(Activity context, int width, int height, double[][] barData,
			int[] barColors, OnChartDrawnListener listener) {
		this(context, width, height, barData, listener);
		this.barColors = barColors;
	}

	private void drawBar(Canvas canvas, int x, float value, int color) {
		Rect rect = new Rect();
		rect.left = x;
		// With scale = maxValue / height, the largest value gives top = paddingTop, so the tallest
		// bar fills the full height.
		rect.top = (int) (height + paddingTop - value / scale);
		rect.right = (int) (x + barWidth);
		rect.bottom = (int) (paddingTop + height);

		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect, paint);
	}

	@Override
	protected void drawContent(Canvas canvas) {
		drawAxes(canvas,width, height,12,10);
		int x = paddingLeft;
		int[] colors;
		ColorPalette colorPalette = new ColorPalette();
		// Colours are picked by position within a group, so a supplied barColors needs at least as
		// many entries as the longest group.
		if(barColors == null){
			colors = new int[barData[0].length];
			for (int i = 0; i < colors.length; i++) {
				colors[i] = colorPalette.nextColor();
			}
		}else{
			colors = barColors;
		}
		for (double[] serie : barData) {
			for (int i = 0; i < serie.length; i++) {
				drawBar(canvas, x, (float) serie[i],colors[i]);
				// Compound assignment truncates the float width back to int on each step.
				x += barWidth;
			}
			x += 14;
		}
	}

}

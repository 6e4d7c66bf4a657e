/*
 * Draws each row of seriesData as a polyline in a fixed 260 by 300 area. The constructor finds the
 * longest series and the largest value to get the horizontal step and the vertical scale.
 * drawContent draws the axes and then each series, using the supplied colour or the next palette
 * colour.
 */
package com.pelvavan.tools.utils.chart;

import android.app.Activity;
import android.graphics.Canvas;

public class LineChart extends BaseChart {

	private int chartWidth = 0;
	private int chartHeight = 0;
	private float xStep = 0;
	/**
	 * Kept apart from BaseChart's maxValue, which this class leaves at 0.
	 */
	protected float maxValue2 = 0;
	protected float scale = 1;
	private float lineWidth = 0;
	

	private float[][] seriesData;
	private int[] seriesColors;	

	public LineChart(Activity context,float[][] seriesData) {
		// No data list and no listener, so total stays 0 and onDraw notifies nobody.
		super(context, null, null);
		this.seriesData = seriesData;
		// TODO 自动伸缩
		chartWidth = 260;
		chartHeight = 300;
		
		int maxLen = 0;
		for (float[] serie : this.seriesData) {
			maxLen = Math.max(maxLen, serie.length);
			for (float item : serie) {
				maxValue2 = Math.max(item, maxValue2);
			}
		}
		// Integer division: a longest series of 7 gives 37 px per point.
		xStep = chartWidth / maxLen;
		// 300/maxValue2 brings the peak to full height: it compresses above 300 and stretches below.
		scale = chartHeight/maxValue2;
	}
	
	/**
	 * lineWidth defaults to 0, which Android's Paint draws as a one-pixel hairline.
	 */
	public LineChart(Activity context, float[][] seriesData, int[] seriesColors, int lineWidth) {
		this(context, seriesData,seriesColors);
		this.lineWidth = lineWidth;
	}
	
	public LineChart(Activity context, float[][] seriesData, int[] seriesColors) {
		this(context, seriesData);
		this.seriesColors = seriesColors;
	}

	private void drawLine(Canvas c, float x, float y, float tox, float toy, int color) {
		paint.setColor(color);
		paint.setStrokeWidth(lineWidth);
		c.drawLine(x, y, tox, toy, paint);
	}

	private void drawSeries(Canvas c, float[] data, int color) {
		// Each series starts at the bottom-left corner, value 0, so the first segment rises to the
		// first point at paddingLeft + xStep.
		float y0 = paddingTop + chartHeight;
		float x0 = paddingLeft;
		float x, y;
		for (float item : data) {
			x = x0 + xStep;
			y = paddingTop + chartHeight - item * scale;
			drawLine(c, x0, y0, x, y, color);
			x0 = x;
			y0 = y;
		}
	}

	@Override
	protected void drawContent(Canvas canvas) {
		drawAxes(canvas,chartWidth, chartHeight,10,10);
		ColorPalette palette = new ColorPalette();
		for (int i = 0; i < seriesData.length; i++) {
			int color = 0;
			// Indices past the end of seriesColors fall back to the palette, which advances only
			// when it is used.
			if(seriesColors != null && i < seriesColors.length){
				color = seriesColors[i];
			}else{
				color = palette.nextColor();
			}
			drawSeries(canvas, seriesData[i],color);
		}
	}

}

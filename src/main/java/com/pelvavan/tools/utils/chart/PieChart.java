/*
 * Draws a pie over a slightly larger orange disc, one slice per item, in the descending order set
 * by BaseChart. drawContent sizes each slice by its share of total and writes the slice colour and
 * rounded percent back into the item for PieChartAdapter to read. initLayout centres the pie
 * horizontally on the screen when the radius is less than half the screen width, which it does by
 * moving paddingLeft.
 */
package com.pelvavan.tools.utils.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.model.ChartData;

import java.util.List;

@SuppressLint("ViewConstructor")
public class PieChart extends BaseChart {
	
	//饼状图半径
	private int radius = 120;
	private Paint centerPaint;
	private double centerX = 0;
	private double centerY = 0;

	public PieChart(Context context, List<? extends ChartData> data, OnChartDrawnListener listener) {
		super(context, data, listener);
		int threeFiftiethScreenWidth = DensityUtils.getScreenWidth(context) - (paddingLeft * 2);
		// Half of the screen width minus both paddings: 1080 px with padding 40 gives a radius of
		// 500.
		int radius = threeFiftiethScreenWidth / 2;
		initLayout(radius);
	}
	
	public PieChart(Context context, int radius, List<? extends ChartData> data, OnChartDrawnListener listener) {
		// Width and height are both the diameter.
		super(context, radius * 2, radius * 2, data, listener);
		initLayout(radius);
	}
	
	private void initLayout(int radius){
		centerPaint = new Paint();
		centerPaint.setStrokeWidth(2);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setAntiAlias(true);
		centerPaint.setColor(Color.parseColor("#ffab2b"));
		this.radius = radius;
		int screenWidth = DensityUtils.getScreenWidth(getContext());
		// With a 1080 px screen and radius 180: centerX 540, paddingLeft 360, and slice box x from
		// 360 to 720.
		if (this.radius < screenWidth / 2) {
			centerX = screenWidth / 2;
			centerY = this.radius + paddingTop;
			paddingLeft = screenWidth / 2 - this.radius;
		} else {
			centerX = paddingLeft + this.radius;
			centerY = this.radius + paddingTop;
		}
	}
	
	private void drawCenterCircle(Canvas canvas){
		// The disc is centred on the chart area and is 6 px wider than the pie, leaving a 6 px
		// orange ring.
		int x = (width + paddingLeft * 2) / 2;
		int y = (height + paddingTop * 2) / 2;
		int circleRadius = radius + 6;
		canvas.drawCircle(x, y, circleRadius, centerPaint);
	}

	private void drawSlice(Canvas canvas, float startAngle, float sweep, int color) {
		RectF box = new RectF(paddingLeft, paddingTop, paddingLeft + radius * 2, paddingTop + radius * 2);
		paint.setColor(color);
		canvas.drawArc(box, startAngle, sweep, true, paint);

		// Slices under 20 degrees skip the label position.
		if (sweep / 2 < 10) {
			return;
		}
		// Evaluates to 90 minus the slice's middle angle, so sin and cos give the point on the rim
		// at mid-slice, matching Android's clockwise arcs from three o'clock.
		double theta = (sweep / 2 - (startAngle + sweep - 90)) * (Math.PI / 180.0);
		float x = (float) (centerX + radius * Math.sin(theta));
		float y = (float) (centerY + radius * Math.cos(theta));
		int offset = toPx(20);
		// Moves the point 20 dp further from the centre on each axis.
		if (x < centerX) {
			x = x - offset;
		} else {
			x = x + offset;
		}
		if (y < centerY) {
			y = y - offset;
		} else {
			y = y + offset;
		}
		paint.setTextSize(DensityUtils.getDensity(getContext()) * 14);
	}

	@Override
	protected void drawContent(Canvas canvas) {
		drawCenterCircle(canvas);
		float startAngle = 0;
		float sweep = 0;
		// A new palette on each draw keeps the colours tied to item order across redraws.
		ColorPalette colorPalette = new ColorPalette();
		int size = data.size();
		ChartData item;
		for (int i = 0; i < size; i++) {
			item = data.get(i);
			// The last slice takes all the remaining angle, so float rounding never leaves a gap
			// before 360.
			if(i == size - 1){
				sweep = 360 - startAngle;
			}else{
				sweep = (float) (360.0 * item.getValue() / total * 1.0);
			}
			int color = colorPalette.nextColor();
			item.setColor(color);
			// For example, a value of 25 out of a total of 80 is stored as 31.25.
			item.setPercent(CommonUtils.roundDouble(item.getValue() * 100 / total, 2));
			drawSlice(canvas, startAngle, sweep, color);
			startAngle += sweep;
		}
	}
}

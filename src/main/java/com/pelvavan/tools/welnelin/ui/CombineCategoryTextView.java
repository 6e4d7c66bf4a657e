/*
 * Fills this vertical layout with a grid of 39 single-line text cells, three per horizontal row
 * across 13 rows, and writes record names into the first cells in list order. Cells past the end
 * of records stay blank, and records beyond 39 are not shown. Each row fades: alpha starts at 0.6
 * and drops by 0.5/13 per row. Text colours come one after another from a new ColorPalette.
 */
package com.pelvavan.tools.welnelin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.CombineAccountRecord;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.utils.chart.ColorPalette;

import java.util.List;

@SuppressLint("NewApi")
public class CombineCategoryTextView extends LinearLayout {
	private static final int MP = LayoutParams.MATCH_PARENT;
	private static final int WC = LayoutParams.WRAP_CONTENT;

	public CombineCategoryTextView(Context context) {
		super(context);
	}

	public CombineCategoryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setText(List<CombineAccountRecord> records, int height) {
		setOrientation(LinearLayout.VERTICAL);
		// Eight density-independent pixels converted to pixels for the cell padding.
		int padding = (int) (DensityUtils.getDensity(getContext()) * 8);

		float alpha = 0.6f;

		ColorPalette palette = new ColorPalette();

		LinearLayout.LayoutParams lineParams = new LayoutParams(MP, WC);

		int number = 13;//最多显示39个

		LinearLayout layout = new LinearLayout(getContext());
		addView(layout, lineParams);

		float alphaStep = (0.6f - 0.1f) / number;

		for (int i = 0; i < number * 3; i++) {
			// i / 3 is integer division, so the three cells of a row share one alpha: row 0 gets
			// 0.6, and row 12 gets about 0.6 - 12 × 0.0385 ≈ 0.14.
			alpha = 0.6f - i / 3 * alphaStep;
			int bg;
			// Every third cell starts a new horizontal row, which later cells of that row are
			// added to.
			if (i % 3 == 0) {
				layout = new LinearLayout(getContext());
				addView(layout, lineParams);
			}

			// Cell 0 gets the full border, the rest of the first row a top border, each later
			// row's first cell a left border and the remaining cells a right border.
			if (i == 0) {
				bg = R.drawable.share_bill_bg;
			} else if (i < 3) {
				bg = R.drawable.share_bill_top_bg;
			} else if (i % 3 == 0) {
				bg = R.drawable.share_bill_left_bg;
			} else {
				bg = R.drawable.share_bill_right_bg;
			}

			LayoutParams params = new LayoutParams(MP, WC);
			// Weight 1 on each cell splits a row's width equally among its three cells.
			params.weight = 1f;

			TextView textView = new TextView(getContext());

			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(palette.nextColor());
			textView.setAlpha(alpha);
			textView.setSingleLine();
			textView.setBackgroundResource(bg);
			textView.setPadding(padding, padding, padding, padding);

			layout.addView(textView, params);
			if (i < records.size()) {
				CombineAccountRecord record = records.get(i);
				textView.setText(record.getName());
			}

		}

	};
}

/*
 * A list dialog whose items come from the week_type_items string array, titled by
 * menu_text_change_week_type; the callback receives the chosen item as a CharSequence.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.BaseDialog;
import com.pelvavan.tools.welnelin.ui.dialog.BaseListDialog;

public class WeekTypeDialog extends BaseListDialog {

	public WeekTypeDialog(Context context, int themeResId,
			BaseDialog.DialogCallback<CharSequence> dialogCallback) {
		super(
				context,
				themeResId,
				context.getResources().getStringArray(R.array.week_type_items),
				R.string.menu_text_change_week_type, dialogCallback);
	}
}

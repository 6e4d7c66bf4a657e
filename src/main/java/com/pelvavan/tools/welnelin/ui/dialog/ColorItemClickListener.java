/*
 * Each instance is bound to one color swatch. A click reports the swatch's fixed color value to
 * the optional callback and then closes the color dialog.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils.OnColorSelectedListener;

final class ColorItemClickListener implements OnClickListener {
    final OnColorSelectedListener listener;
    final int rgbColor;
    final CustomDialog dialog;

    ColorItemClickListener(OnColorSelectedListener onConfirmListener, int color,
            CustomDialog dialog) {
        this.listener = onConfirmListener;
        this.rgbColor = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onSelected(rgbColor);
        }
        // Dismissal is unconditional, so the dialog closes even without a callback.
        dialog.dismiss();
    }
}

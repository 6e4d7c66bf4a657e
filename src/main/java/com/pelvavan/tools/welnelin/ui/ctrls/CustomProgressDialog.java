/*
 * Shows a progress bar inside the standard dialog: it sets the progress layout as the content and
 * fixes the content height at 180 scaled by density.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.content.Context;
import android.widget.ProgressBar;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class CustomProgressDialog extends CustomDialog {

    private ProgressBar mProgressBar;

    public CustomProgressDialog(Context context) {
        super(context);
        setView(R.layout.custom_dialog_progress);
        // The bar is looked up only after setView has inserted the progress layout; every setter
        // below uses this field.
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        setContentHeight((int) (180 * DensityUtils.getDensity(getContext())));
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    public void setIndeterminate(boolean isIndetermate) {
        mProgressBar.setIndeterminate(isIndetermate);
    }

    public int getMax() {
        return 0;
    }

}

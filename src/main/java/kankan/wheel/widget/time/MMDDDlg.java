/*
 * Wraps an MMDDCtrl, started at the given one-based month and day, in a TimeDlg.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.content.DialogInterface;

public class MMDDDlg extends TimeDlg<MMDDCtrl> implements DialogInterface.OnClickListener {

    /**
     * @param context
     * @param month
     * @param day
     */
    public MMDDDlg(Context context, int month, int day) {
        super(context, new MMDDCtrl(context, month, day));
    }

   
}

/*
 * Wraps an MMCtrl that starts on the given one-based value in a TimeDlg.
 */
package kankan.wheel.widget.time;

import android.content.Context;

public class MMDlg extends TimeDlg<MMCtrl> {

    /**
     * @param context
     * @param month
     */
    public MMDlg(Context context, int month) {
        super(context, new MMCtrl(context, month));
    }
}

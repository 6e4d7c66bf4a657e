/*
 * Wraps an MMSSCtrl in a TimeDlg and forwards the time listener and setCurrTime to that control,
 * so callers can use the dialog without reaching the control.
 */
package kankan.wheel.widget.time;

import android.content.Context;

public class MMSSDlg extends TimeDlg<MMSSCtrl> {

    /**
     * @param context
     */
    public MMSSDlg(Context context) {
        super(context, new MMSSCtrl(context));
    }

    /**
     * @param listener the listener to set
     */
    public void setOnTimeChangedListener(MMSSCtrl.OnTimeChangedListener listener) {
        this.getTimeCtrl().setOnTimeChangedListener(listener);
    }

    public void setCurrTime(int minute, int second) {
        this.getTimeCtrl().setCurrTime(minute, second);
    }
}

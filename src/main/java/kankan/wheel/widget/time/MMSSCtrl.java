/*
 * Provides a minutes-seconds picker from two wheels: minutes run 0 to 30, and seconds switch
 * between 1 to 59 when the minute is 0 and 0 to 59 otherwise, so 00:00 cannot be picked. The
 * control listens to both wheels itself. Every change runs onChanged, which swaps the seconds
 * adapter when the range no longer fits and then reports the time to the optional
 * OnTimeChangedListener. setCurrTime and getCurrItem convert between second value and wheel index
 * by checking the second wheel's item count, where 59 means the 1 to 59 range.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.view.LayoutInflater;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class MMSSCtrl extends TimeCtrl implements OnWheelChangedListener {
    /** 数字格式 */
    private static final String FORMAT = "%02d";

    private OnTimeChangedListener mListener;


    /**
     * @param context
     */
    public MMSSCtrl(Context context) {
        super(context);

        // inflater
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.mmss_ctrl, this);

        WheelView wheel = (WheelView) findViewById(R.id.wheel_m);
        wheel.addChangingListener(this);
        setWheelViewGlobal(wheel, true);
        NumericWheelAdapter wheelAdapter = createViewAdapter(context, 0, 30);
        wheelAdapter.setItemResource(R.layout.picker_item);
        wheel.setViewAdapter(wheelAdapter);

        wheel = (WheelView) findViewById(R.id.wheel_s);
        wheel.addChangingListener(this);
        // Starts on the 1 to 59 range because the minute wheel starts at index 0.
        wheelAdapter = createViewAdapter(context, 1, 59);
        wheelAdapter.setItemResource(R.layout.picker_item);
        wheel.setViewAdapter(wheelAdapter);
        setWheelViewGlobal(wheel, true);
    }

    /**
     * @param listener the listener to set
     */
    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.mListener = listener;
    }

    private NumericWheelAdapter createViewAdapter(Context context, int minValue, int maxValue) {
        NumericWheelAdapter wheelAdapter = new NumericWheelAdapter(context, minValue, maxValue,
                FORMAT);
        wheelAdapter.setItemResource(R.layout.picker_item);
        return wheelAdapter;
    }

    @Override
    public synchronized void onChanged(WheelView wheel, int oldValue, int newValue) {

        WheelView minuteWheel = (WheelView) findViewById(R.id.wheel_m);
        WheelView secondWheel = (WheelView) findViewById(R.id.wheel_s);
        NumericWheelAdapter ssDlgWheelAdapter = (NumericWheelAdapter) secondWheel.getViewAdapter();

        // current minute
        if (minuteWheel.getCurrentItem() == 0) {
            // The index shifts down by one because the new range starts at 1. At 01:20 the index
            // is 20; after the minute becomes 0 it is 19, still showing second 20. Index 0 stays 0
            // and reads as second 1.
            if (ssDlgWheelAdapter.getItemsCount() != 59) {
                secondWheel.setViewAdapter(
                        createViewAdapter(getContext(), 1, 59));

                if (secondWheel.getCurrentItem() != 0) {
                    secondWheel.setCurrentItem(secondWheel.getCurrentItem() - 1);
                }
            }
        } else {
            if (ssDlgWheelAdapter.getItemsCount() != 60) {
            	secondWheel.setViewAdapter(
                        createViewAdapter(getContext(), 0, 59));

                // The 0 to 59 range puts each second one index later, so the index moves up by
                // one.
                secondWheel.setCurrentItem(secondWheel.getCurrentItem() + 1);
            }
        }

        if (mListener != null) {
            int[] next = getCurrItem();
            mListener.onChanged(next[0], next[1]);
        }

    }

    public void setCurrTime(int minute, int second) {
        WheelView minuteWheel = (WheelView) findViewById(R.id.wheel_m);
        WheelView secondWheel = (WheelView) findViewById(R.id.wheel_s);
        minuteWheel.setCurrentItem(minute);
        // Picks the index for whichever seconds range the wheel holds at this point: on the
        // 59-item range, second 1 is index 0.
        if (secondWheel.getViewAdapter().getItemsCount() == 59) {
            secondWheel.setCurrentItem(second - 1);
        }else{
        	secondWheel.setCurrentItem(second);
        }
    }

    public int[] getCurrItem() {
        WheelView minuteWheel = (WheelView) findViewById(R.id.wheel_m);
        WheelView secondWheel = (WheelView) findViewById(R.id.wheel_s);

        int minute = minuteWheel.getCurrentItem();
        int second = secondWheel.getCurrentItem();
        if (secondWheel.getViewAdapter().getItemsCount() == 59) {
            second += 1;
        }

        return new int[] { minute, second };
    }

    /**
     * listener
     *
     */
    public interface OnTimeChangedListener {
        /**
         * Receives the minute first and the second second, as onChanged passes getCurrItem's
         * values in that order.
         */
        public void onChanged(int i, int j);
    }


}

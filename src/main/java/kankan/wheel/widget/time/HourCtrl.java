/*
 * Provides a single cyclic hour wheel limited to a caller-given minimum and maximum hour, labeled
 * with the hour format string. The wheel works on zero-based indexes, so the constructor, getHour
 * and setHour shift by the stored minimum hour. Example: with hours 8 to 20, hour 10 sits at index
 * 2, and index 2 reads back as 10.
 */
package kankan.wheel.widget.time;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public final class HourCtrl extends TimeCtrl {

    private WheelView mHWheel;

    /**
     * Hour value at index 0; every conversion between wheel index and hour adds or subtracts it.
     */
    private int mMinHhour;

    /**
     * @param context
     * @param attrs
     */
    public HourCtrl(Context context, AttributeSet attrs) {
        // Builds a range holding only hour 0; the attributes are not passed on.
        this(context, 0, 0, 0); // nouse
    }

    /**
     * @param context
     * @param hh
     * @param minhour
     * @param maxhour
     */
    public HourCtrl(Context context, int hh, int minhour, int maxhour) {
        super(context);
        mMinHhour = minhour;

        this.initWheelView(minhour, maxhour, hh);
    }

    /**
     * @param minhour
     * @param maxhour
     * @param hh
     */
    protected void initWheelView(int minhour, int maxhour, int hh) {
        // The context must be an Activity for its layout inflater; another context fails the cast.
        Activity activity = (Activity) getContext();
        this.addView(
                activity.getLayoutInflater().inflate(R.layout.hour_ctrl_layout,
                        null), new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

        // find
        mHWheel = (WheelView) findViewById(R.id.hh);

        // hh wheel
        super.setWheelViewGlobal(mHWheel, true);
        mHWheel.setViewAdapter(createHourWheelAdapter(minhour, maxhour));
        mHWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stops the fling at index 0, which is the minimum hour rather than hour 0.
                if (newValue == 0) {
                    wheel.stopScrolling();
                }
            }
        });
        mHWheel.setCurrentItem(hh - minhour);
    }

    /**
     * @param minhour
     * @param maxhour
     * @return
     */
    private NumericWheelAdapter createHourWheelAdapter(int minhour, int maxhour) {
        // hh
        NumericWheelAdapter hhWheelAdapter = new NumericWheelAdapter(
                getContext(), minhour, maxhour, getHourFormat());

        hhWheelAdapter.setItemResource(R.layout.picker_item);
        return hhWheelAdapter;
    }

    @Override
    public int getHour() {
        return mHWheel.getCurrentItem() + mMinHhour;
    }
    
    public void setHour(int hour) {
    	mHWheel.setCurrentItem(hour - mMinHhour);
    }

}

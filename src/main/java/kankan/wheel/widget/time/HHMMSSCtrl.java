/*
 * Provides an hours-minutes-seconds picker built from three wheels inflated from one layout. Hours
 * run 0 to 23 and minutes 0 to 59. The seconds wheel switches between two ranges: 1 to 59 when
 * hours and minutes are both zero, and 0 to 59 otherwise, so the picked time is never 00:00:00.
 * Changes to the hour or minute wheel call ensureMoreThanZero, which rebuilds the seconds adapter
 * through createSecondWheelAdapter. getSecond and setSecondWheel convert between wheel index and
 * second value by checking which range is active.
 */
package kankan.wheel.widget.time;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * hh:mm:ss
 */
public final class HHMMSSCtrl extends TimeCtrl {

    private static final int HOUR_MAX_VALUE = 23;

    private static final int MINUTE_MAX_VALUE = 59;

    /**
     * Also serves as the item count that marks the seconds wheel as using the 1 to 59 range, since
     * that range has exactly 59 items.
     */
    private static final int SECOND_MAX_VALUE = 59;

    private WheelView hhWheel;

    private WheelView mmWheel;

    private WheelView ssWheel;

    /**
     * Starts at 00:00:01; the attributes are not used.
     *
     * @param context
     * @param attrs
     */
    public HHMMSSCtrl(Context context, AttributeSet attrs) {
        this(context, 0, 0, 1);
    }

    /**
     * @param context
     * @param initHours
     * @param initMinutes
     * @param initSeconds
     */
    public HHMMSSCtrl(Context context, int initHours, int initMinutes, int initSeconds) {
        super(context);
        this.initWheelView(initHours, initMinutes, initSeconds);
    }

    /**
     * @param hours
     * @param currentMinute
     * @param initSeconds
     */
    protected void initWheelView(int hours, int currentMinute, int initSeconds) {
        // The context must be an Activity because its layout inflater is used; any other context
        // fails this cast.
        Activity activity = (Activity) getContext();
        this.addView(activity.getLayoutInflater().inflate(R.layout.hhmmss_ctrl, null),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mmWheel = (WheelView) findViewById(R.id.mm);
        hhWheel = (WheelView) findViewById(R.id.hh);
        ssWheel = (WheelView) findViewById(R.id.ss);

        NumericWheelAdapter hhWheelAdapter = new NumericWheelAdapter(getContext(), 0,
                HOUR_MAX_VALUE, NUMBER_FORMAT);
        NumericWheelAdapter mmWheelAdapter = new NumericWheelAdapter(getContext(), 0,
                MINUTE_MAX_VALUE, NUMBER_FORMAT);

        hhWheelAdapter.setItemResource(R.layout.picker_item);
        mmWheelAdapter.setItemResource(R.layout.picker_item);

        // hh wheel
        this.setWheelViewGlobal(hhWheel, true);
        hhWheel.setViewAdapter(hhWheelAdapter);
        // Stops the fling on hour 0 and re-checks the seconds range, since reaching hour 0 may
        // complete a 00:00 time.
        hhWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (newValue == 0) {
                    wheel.stopScrolling();
                }

                ensureMoreThanZero();
            }
        });
        hhWheel.setCurrentItem(hours);

        // mm wheel
        this.setWheelViewGlobal(mmWheel, true);
        mmWheel.setViewAdapter(mmWheelAdapter);
        mmWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stops the fling on minutes 0 and 30; every minute change re-checks the seconds
                // range.
                if ((newValue % 30) == 0) {
                    wheel.stopScrolling();
                }

                ensureMoreThanZero();
            }
        });
        mmWheel.setCurrentItem(currentMinute);

        // ss wheel
        this.setWheelViewGlobal(ssWheel, true);
        ssWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the value through getSecond, so the stop points are seconds 0 and 30
                // whichever range is active.
                if (((getSecond() % 30) == 0)) {
                    wheel.stopScrolling();
                }
            }
        });
        // Runs after the hour and minute wheels hold their first values, so the seconds range
        // matches them; it also gives the seconds wheel its first adapter.
        this.createSecondWheelAdapter(initSeconds);
    }

    /**
     * the min hour and min minute can't be all zero(00:00)
     */
    final void ensureMoreThanZero() {
        // Returns without work when a wheel or adapter is missing, for instance when a listener
        // runs before the seconds wheel has its first adapter.
        if (hhWheel == null || ssWheel == null || mmWheel == null) {
            return;
        }

        NumericWheelAdapter hhWheelAdapter = (NumericWheelAdapter) hhWheel.getViewAdapter();
        NumericWheelAdapter mmWheelAdapter = (NumericWheelAdapter) mmWheel.getViewAdapter();
        NumericWheelAdapter ssWheelAdapter = (NumericWheelAdapter) ssWheel.getViewAdapter();

        if (hhWheelAdapter == null || mmWheelAdapter == null || ssWheelAdapter == null) {
            return;
        }

        // Passes the current second value, not the index, so the same second stays shown across a
        // range swap. Example: at 00:01:30 the index is 30 on the 60-item range; moving minutes to
        // 0 builds the 1 to 59 range and selects index 29, which still shows 30.
        this.createSecondWheelAdapter(this.getSecond());
    }

    private void createSecondWheelAdapter(int currentSecond) {
        // default wheel second adapter
        NumericWheelAdapter newSsWheelAdapter = null;

        // second wheel adapter
        NumericWheelAdapter oldSsWheelAdapter = (NumericWheelAdapter) ssWheel.getViewAdapter();

        // check "00:00"? (current hh:mm)
        if ((hhWheel.getCurrentItem() == 0) && (mmWheel.getCurrentItem() == 0)) {
            // The wheel is already on the 1 to 59 range, so the adapter and selection are kept
            // unchanged.
            if (oldSsWheelAdapter != null
                    && ssWheel.getViewAdapter().getItemsCount() == SECOND_MAX_VALUE) {
                return;
            }

            newSsWheelAdapter = new NumericWheelAdapter(getContext(), 1, SECOND_MAX_VALUE,
                    NUMBER_FORMAT);
        } else {
            // The wheel is already on the 60-item 0 to 59 range, so there is nothing to swap.
            if (oldSsWheelAdapter != null
                    && ssWheel.getViewAdapter().getItemsCount() == (SECOND_MAX_VALUE + 1)) {
                return;
            }

            newSsWheelAdapter = new NumericWheelAdapter(getContext(), 0,
                    SECOND_MAX_VALUE, NUMBER_FORMAT);
        }

        if (newSsWheelAdapter != null) {
            newSsWheelAdapter.setItemResource(R.layout.picker_item);
            ssWheel.setViewAdapter(newSsWheelAdapter);
            this.setSecondWheel(currentSecond);
        }
    }

    /**
     * @param s the second value to select
     */
    private void setSecondWheel(int s) {
        // On the 1 to 59 range the index is the value minus one. A 0 carried over from the other
        // range becomes -1, is clamped to 0 below, and shows second 1.
        if (ssWheel.getViewAdapter().getItemsCount() == SECOND_MAX_VALUE) {
            --s;
        }

        /*
         * ensure second value must morethan or equal 0
         */
        if (s < 0) {
            s = 0;
        }

        ssWheel.setCurrentItem(s);
    }

    @Override
    public int getHour() {
        return hhWheel.getCurrentItem();
    }

    @Override
    public int getMinute() {
        return mmWheel.getCurrentItem();
    }

    /**
     * @return the selected second value
     */
    public int getSecond() {
        // Inverse of setSecondWheel: index 0 on the 59-item range reads as second 1.
        int s = ssWheel.getCurrentItem();
        if (ssWheel.getViewAdapter().getItemsCount() == SECOND_MAX_VALUE) {
            ++s;
        }

        return s;
    }
}

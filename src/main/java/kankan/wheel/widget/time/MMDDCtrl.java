/*
 * Provides a month and day-of-month picker from two cyclic wheels: months come from the
 * c_months_of_year string array and days are numbers. Both selections are held as zero-based
 * indexes in mm and dd, and the getters add one. Each month change stores the index and calls
 * processDaysOfMonth, which rebuilds the day adapter with that month's length and clamps dd into
 * it.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.util.Calendar;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Month Day Ctrl
 * 
 */
public class MMDDCtrl extends TimeCtrl {

    /**
     * months wheel view
     */
    private WheelView mMonthWheel;

    /**
     * day of month wheel view
     */
    private WheelView mDayWheel;

    /**
     * select month
     */
    int mm = 0;

    /**
     * select day
     */
    int dd = 0;

    /**
     * @param context
     * @param month
     * @param day
     */
    public MMDDCtrl(Context context, int month, int day) {
        super(context);

        this.mm = month - 1;
        // Callers pass a one-based month and day; both are stored as wheel indexes.
        this.dd = day - 1;

        this.initWheelView();
    }

    /**
     * @param context
     * @param attrs
     */
    public MMDDCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initWheelView();
    }

    /**
     * init the wheelview.
     */
    protected void initWheelView() {
        // inflater
        this.addView(
                LayoutInflater.from(getContext()).inflate(R.layout.mmdd_ctrl,
                        null), new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

        mMonthWheel = (WheelView) findViewById(R.id.mm);
        mDayWheel = (WheelView) findViewById(R.id.dd);

        String[] months_arrray = getContext().getResources().getStringArray(
                R.array.c_months_of_year);
        ArrayWheelAdapter monthWheelAdapter = new ArrayWheelAdapter(getContext(),
                months_arrray);
        // Starts with 31 days; the month listener narrows this to the selected month's length.
        NumericWheelAdapter ddWheelAdapter = new NumericWheelAdapter(getContext(), 1, 31,
                getDateFormat());

        ddWheelAdapter.setItemResource(R.layout.picker_item);
        monthWheelAdapter.setItemResource(R.layout.picker_item);

        // day of month wheel
        super.setWheelViewGlobal(mDayWheel, true);
        mDayWheel.setViewAdapter(ddWheelAdapter);

        mDayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                dd = newValue;
                if (newValue == 0) {
                    wheel.stopScrolling();
                }
            }
        });
        // The day wheel gets its adapter before the month wheel is set up, so processDaysOfMonth,
        // run from the month listener, finds a day wheel to rebuild.
        mDayWheel.setCurrentItem(this.dd);

        // month wheel
        super.setWheelViewGlobal(mMonthWheel, true);
        mMonthWheel.setViewAdapter(monthWheelAdapter);

        mMonthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mm = newValue;
                processDaysOfMonth();

                if (newValue == 0) {
                    wheel.stopScrolling();
                }
            }
        });
        mMonthWheel.setCurrentItem(this.mm);
    }

    @Override
    public int getMonth() {
        return this.mm + 1;
    }

    @Override
    public int getDayOfMonth() {
        return this.dd + 1;
    }

    public void setMonth(int month) {
        // The wheel is moved as well, which rebuilds the day range.
        this.mm = month - 1;
        mMonthWheel.setCurrentItem(this.mm);
    }

    public void setDayOfMonth(int dayOfMonth) {
        // Only the stored index changes and the day wheel is not moved here; the day listener
        // overwrites dd on the next scroll.
        this.dd = dayOfMonth - 1;
    }

    final void processDaysOfMonth() {
        // Takes the year from the current date, so February's length follows whether the current
        // year is a leap year.
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the month so that a current day such as the 31st cannot roll the
        // lenient Calendar into the following month when the month changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, this.mm);
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // day of month
        NumericWheelAdapter ddWheelAdapter = new NumericWheelAdapter(getContext(), 1,
                daysOfMonth, getDateFormat());

        ddWheelAdapter.setItemResource(R.layout.picker_item);
        // The selection is clamped to the last day of a shorter month.
        mDayWheel.setViewAdapter(ddWheelAdapter);
        // Example: with dd 30 (day 31) and February in a non-leap year, daysOfMonth is 28, so dd
        // becomes 27 and day 28 is shown.
        if (this.dd > daysOfMonth - 1) {
            this.dd = daysOfMonth - 1;
        }
        mDayWheel.setCurrentItem(this.dd);
    }
}

/*
 * Serves as the base layout for the wheel pickers, giving subclasses a shared wheel styling step,
 * format strings read from resources, and value getters. Each getter here throws
 * UnsupportedOperationException, so asking a picker for a field its subclass does not override
 * throws.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kankan.wheel.R;
import kankan.wheel.widget.WheelView;

public abstract class TimeCtrl extends LinearLayout {

    public static final int MIN_YEAR = 1901;

    public static final int MAX_YEAR = 2035;

    public static final int INGORE_YEAR = 1000;

    /**
     * @deprecated use the getXxxFormat() methods instead
     */
    @Deprecated
    protected static final String NUMBER_FORMAT = "%02d";

    /**
     * colors for transparent.
     */
    protected static final int[] TRANSPARENT_COLORS = { 0, 0, 0 };

    /**
     * @param context
     */
    public TimeCtrl(Context context) {
        super(context);

    }

    /**
     * @param context
     * @param attrs
     */
    public TimeCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * wheel view transparent and paint deep color.
     * 
     */
    protected void setWheelViewGlobal(WheelView wheel, boolean isCyclic) {
        // Clears the background and center drawable and uses TRANSPARENT_COLORS for both shadows,
        // so the wheel draws no background, center band or shadow of its own.
        wheel.setBackgroundResource(android.R.color.transparent);
        wheel.setCenterDrawableResource(android.R.color.transparent);

        wheel.setTopShadowColors(TRANSPARENT_COLORS);
        wheel.setBottomShadowColors(TRANSPARENT_COLORS);

        wheel.setMutipleColor(Color.parseColor("#b9c0ae"), Color.BLACK);
        wheel.setCyclic(isCyclic);
    }

    public View[] getWheelViews() {
        // Expects the first child to be a ViewGroup and returns that group's direct children in
        // order. A non-group first child fails the cast, and with no child, timeLayout is null.
        ViewGroup timeLayout = (ViewGroup) this.getChildAt(0);

        View[] views = new View[timeLayout.getChildCount()];
        int i = 0;
        for (int len = timeLayout.getChildCount(); i < len; i++) {
            views[i] = timeLayout.getChildAt(i);
        }

        return views;
    }

    // date/time format method
    protected final String getYearFormat() {
        // Each format string is read from the context's resources, so it follows the resource
        // configuration; subclasses pass these strings to numeric adapters as format patterns.
        return getContext().getString(R.string.year);
    }

    protected final String getMonthFormat() {
        return getContext().getString(R.string.month);
    }

    protected final String getDateFormat() {
        return getContext().getString(R.string.day_of_month);
    }

    protected final String getHourFormat() {
        return getContext().getString(R.string.hour);
    }

    protected final String getMinuteFormat() {
        return getContext().getString(R.string.minute);
    }

    //  wheel value getters
    public int getYear() {
        throw new UnsupportedOperationException();
    }

    public int getMonth() {
        throw new UnsupportedOperationException();
    }

    public int getDayOfMonth() {
        throw new UnsupportedOperationException();
    }

    public int getHour() {
        throw new UnsupportedOperationException();
    }

    public int getMinute() {
        throw new UnsupportedOperationException();
    }
    
}

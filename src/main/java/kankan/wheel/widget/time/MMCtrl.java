/*
 * Provides one cyclic wheel showing the numbers 1 to 60 and keeps the selection in mm as a
 * zero-based index. The wheel listener keeps mm in step while scrolling. Get_MM and Set_MM add or
 * subtract one to convert between index and shown value, so Set_MM(5) selects index 4.
 */
package kankan.wheel.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import kankan.wheel.R;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Single wheel with the values 1 to 60.
 */
public class MMCtrl extends TimeCtrl {

	WheelView mm_Wheel;
	
    /**
     * Zero-based index of the selected number; the shown value is mm plus one.
     */
    int mm = 0;

    /**
     * @param context
     * @param attrs
     */
    public MMCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initWheelView();
    }

    /**
     * @param context
     * @param attrs
     * @param month not used
     */
    public MMCtrl(Context context, AttributeSet attrs, int month) {
        // The month argument is ignored here, so the wheel starts on 1.
        super(context, attrs);

        this.initWheelView();
    }

    /**
     * @param context
     * @param month
     */
    public MMCtrl(Context context, int month) {
        super(context);

        this.mm = month - 1;
        this.initWheelView();
    }

    /**
     * init the wheelview.
     */
    protected void initWheelView() {
        this.addView(
                LayoutInflater.from(getContext()).inflate(R.layout.mm_ctrl,
                        null), new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

        mm_Wheel = (WheelView) findViewById(R.id.dd);
        NumericWheelAdapter ddWheelAdapter = new NumericWheelAdapter(getContext(), 1, 60,
                " %02d ");

        ddWheelAdapter.setItemResource(R.layout.picker_item);
        
        super.setWheelViewGlobal(mm_Wheel, true);
        mm_Wheel.setViewAdapter(ddWheelAdapter);

        mm_Wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            	mm = newValue;
                // Stops the fling at index 30, which shows the value 31.
                if (newValue == 30) {
                    wheel.stopScrolling();
                }
            }
        });
        mm_Wheel.setCurrentItem(this.mm );

    }

    public int Get_MM() {
        return this.mm + 1;
    }

    public void Set_MM(int month) {
    	this.mm = month - 1;
    	this.mm_Wheel.setCurrentItem(this.mm);
    }
    
    
}

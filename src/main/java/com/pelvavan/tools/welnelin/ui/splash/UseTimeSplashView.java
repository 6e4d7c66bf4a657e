/*
 * Splash body that shows a day count from the account record logic, an optional description when
 * getDescDays is positive, and a button that shares record info to the Weixin timeline. display
 * shows it for 3000 ms through the base class's timed display.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils;

public class UseTimeSplashView extends BaseSplashView {

    public UseTimeSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UseTimeSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UseTimeSplashView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // The body layout has to be set before the findViewById calls below, which look up days
        // and text inside it.
        setBodyView(R.layout.splash_use_time_layout).findViewById(R.id.share_to_weixin_timeline).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WeixinShareUtils.getInstance(getContext()).shareRecordInfoToTimeline();
            }
        });
        IAccountRecordLogic recordLogic = LogicFactory.getAccountRecordLogic(getContext());
        TextView daysView = (TextView) findViewById(R.id.days);
        TextView textView = (TextView) findViewById(R.id.text);
        int descDays = recordLogic.getDescDays();
        int days = recordLogic.getStatusCode();
        // For zero or negative values the text is made INVISIBLE rather than GONE, so it keeps its
        // space and the layout does not shift.
        if (descDays > 0) {
            textView.setText(getDesc(descDays));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        // The number shown comes from getStatusCode, not from getDescDays.
        daysView.setText(String.valueOf(days));
    }

    private String getDesc(int days) {
        return getContext().getString(R.string.splash_setting_use_time_desc, days);
    }

    @Override
    public void display() {
        // 3000L is the display time in milliseconds passed to the base class.
        display(3000L);
    }

}

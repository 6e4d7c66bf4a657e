/*
 * Splash body that shows the saved weather and today's date. initView puts in the body layout,
 * fills the weather block from the weather WeatherManager last loaded, then writes a date line
 * with the week name and lunar day. Every build also asks the manager to refresh the weather,
 * whether or not any weather was loaded. Tapping the temperature opens WeatherCityActivity.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.weather.Weather;
import com.pelvavan.tools.framework.weather.WeatherManager;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.LunarCalendar;

import java.util.Calendar;

public class WeatherSplashView extends BaseSplashView {

    public WeatherSplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WeatherSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherSplashView(Context context) {
        super(context);
    }

    /**
     * setBodyView must run first, since both fill methods look up views inside that body layout.
     */
    @Override
    protected void initView() {
        super.initView();
        setBodyView(R.layout.splash_weather_layout);
        setWeatherInfoView();
        setDateInfoView();
    }

    @Override
    public void display() {
        // Passes 3000L to the base display(long).
        display(3000L);
    }

    /**
     * Builds the line as two-digit month and day joined by a slash, then the week name for the
     * calendar's DAY_OF_WEEK, then the lunar day, each separated by one space.
     */
    private void setDateInfoView() {
        LunarCalendar calendar = new LunarCalendar();
        String weekDay = DateUtils.getWeekName(getContext(), calendar.get(Calendar.DAY_OF_WEEK));
        String date = DateFormat.format("MM/dd", calendar.getTimeInMillis()).toString();
        String lunarDay = calendar.getLunarDay();
        String display = date + " " + weekDay + " " + lunarDay;
        TextView textView = (TextView) findViewById(R.id.date);
        textView.setText(display);
    }

    /**
     * With no loaded weather every view keeps its layout default and no click listener is set, yet
     * refreshWeather still runs. The city screen is opened with startActivity, so its RESULT_OK is
     * not read here.
     */
    private void setWeatherInfoView() {
        final Context context = getContext();
        WeatherManager cm = WeatherManager.getInstance(getContext());
        Weather weather = cm.loadWeather();
        if (weather != null) {
            TextView pubDateTV = (TextView) findViewById(R.id.pub_date);
            TextView degreeTV = (TextView) findViewById(R.id.weather_degree);
            TextView directTV = (TextView) findViewById(R.id.wind_direct);
            ImageView imageView = (ImageView) findViewById(R.id.weather_img);
            degreeTV.setText(getContext().getString(R.string.splash_setting_cal_weather_degree, weather.getTemperature()));
            degreeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, WeatherCityActivity.class));
                }
            });
            // Wind direction and wind speed are joined with no space between them.
            directTV.setText(weather.getCity().getNameCn() + " " + weather.getWeatherType() + " " + weather.getWindDirection()
                    + weather.getWindSpeed());
            pubDateTV.setText(getContext().getString(R.string.splash_setting_cal_weather_publish_date,
                    weather.getTime()));
            imageView.setImageResource(getWeatherImg(weather));
        }
        cm.refreshWeather();
    }


    /**
     * A null or non-matching weather type picks the fine background; the rain background is picked
     * only when the type text contains the character checked below.
     */
    private int getWeatherImg(Weather weather) {
        String info = weather.getWeatherType();
        if (info != null && info.indexOf("雨") > -1) {
            return R.drawable.splash_weather_bg_rain;
        } else {
            return R.drawable.splash_weather_bg_fine;
        }
    }
}

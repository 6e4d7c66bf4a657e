/*
 * Sends at most one successful report per day: a POST carrying the channel id, app version, device
 * product name and a device key, skipped when the last recorded report time falls on today.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.os.Build;

import com.pelvavan.tools.framework.BaseSimpleHttpRequest;
import com.pelvavan.tools.framework.IHttpRequest;
import com.pelvavan.tools.framework.StringHttpRequest;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.global.VersionManager;
import com.pelvavan.tools.welnelin.logic.AbstractWebLogic;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelfReportUtils extends AbstractWebLogic {
    private static final String LIVE_URL = "http://report.example//api/".concat("report");

    /**
     * When isAsync is true the reply reaches the callback, which records the report time; in the
     * synchronous branch the doPost result is not examined, so the stored time stays unchanged.
     */
    public static void uploadLive(Context context, boolean isAsync) {
        String channelId = context.getString(R.string.channel_id);
        Logger.i("channelId=" + channelId);
        final ConfigManager cm = ConfigManager.getInstance(context);
        long last = cm.getLastReportDateTime();
        // Checked before any request is built, so repeated calls on the same day cost no network
        // traffic.
        if (DateUtils.isToday(last)) {
            return;
        }
        // Any failure while building or sending is caught below and discarded, so this method
        // never throws to its caller.
        try {
            IHttpRequest<String> request = new StringHttpRequest(context);
            List<NameValuePair> p = new ArrayList<NameValuePair>();
            p.add(new BasicNameValuePair("k", "123456"));
            p.add(new BasicNameValuePair("s", channelId));
            p.add(new BasicNameValuePair("v", VersionManager.getVersionName(context)));
            p.add(new BasicNameValuePair("o", Build.PRODUCT));
            p.add(new BasicNameValuePair("uuid", DeviceUtils.getDeviceKey(context)));
            BaseSimpleHttpRequest.HttpCallback<String> httpCallback = new BaseSimpleHttpRequest.HttpCallback<String>() {
                @Override
                public void onComplete(HttpResponse httpResponse, String response) {
                    // Only the exact body "true" counts as success; any other reply, or a network
                    // error in onException, leaves the last-report time old, so a later call tries
                    // again.
                    if ("true".equals(response)) {
                        cm.updateLastReportDateTime();
                    }
                    else {
                        Logger.i("report failed!");
                    }
                }

                @Override
                public void onException(Exception ex) {

                }
            };
            if (isAsync) {
                request.post(LIVE_URL, p, null, httpCallback);
            }
            else {
                request.doPost(LIVE_URL, p, null);
            }
        } catch (Exception ex) {

        }
    }

}

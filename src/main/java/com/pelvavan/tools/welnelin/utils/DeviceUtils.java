/*
 * Reads device and subscriber identifiers from the telephony service, either separately or joined
 * into one key.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    
    /**
     * Joins the device id and subscriber id with no separator. A missing device id becomes
     * "unknown_device_id", and a missing subscriber id adds nothing.
     */
    public static String getDeviceKey(Context context) {
        TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        
        String deviceId = manager.getDeviceId();
        if (deviceId == null) {
            deviceId = "unknown_device_id";
        }
        
        String subscriberId = manager.getSubscriberId();
        
        if (subscriberId != null) {
            deviceId += subscriberId;
        }
        
        return deviceId;
    }
    
    /**
     * Returns the raw value, which may be null.
     */
    public static String getDeviceId2(Context context) {        
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String getSubscriberId2(Context context) {        
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
    }
}

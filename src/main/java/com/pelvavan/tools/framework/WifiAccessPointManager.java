/*
 * Switches the device between hosting a Wi-Fi hotspot and joining that same hotspot as a client,
 * using one fixed network name and key. setApEnabled turns the hotspot on or off through
 * reflection, switching client Wi-Fi off first and restoring its earlier state afterwards.
 * connectToAp turns the hotspot off and Wi-Fi on, removes old saved copies of the network,
 * registers a connectivity receiver built with this object, and joins. No method here sets
 * connected to true; it and listener are package-private. release undoes the receiver, the added
 * network and the hotspot.
 */
package com.pelvavan.tools.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

/**
 * wifi热点管理
 *
 */
public class WifiAccessPointManager {
    
    /**
     * Records whether client Wi-Fi was on before the hotspot started, so that turning the hotspot
     * off, or a failed start, can restore it.
     */
    private boolean wifiWasEnabled = false;
    WifiManager wifiManager;
    private static final String DEFAULT_AP_IP = "192.168.43.1";
    private static final String AP_SSID = "transfer-welnelin-data";
    
    /**
     * Static, so every instance shares one configuration for hotspot creation.
     */
    private static WifiConfiguration apConfig = new WifiConfiguration();
    private boolean apEnabled = false;
    boolean connected = false;
    /**
     * -1 means this manager has no added network. addNetwork also returns -1 on failure, which
     * release treats as nothing to remove.
     */
    private int networkId = -1;
    
    private BroadcastReceiver receiver;
    
    private Context context;
    
    ConnectionListener listener;
    
    static {
        apConfig.SSID = AP_SSID;// 热点名称
        apConfig.preSharedKey = getPresharedKey();// 热点密码
        apConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        apConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        apConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        apConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        apConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        apConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        apConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        apConfig.status = WifiConfiguration.Status.ENABLED;
    }

    public interface ConnectionListener {
        void onConnected();
    }

    public WifiAccessPointManager(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Registers at most once: while a receiver is held, further calls do nothing. release
     * unregisters it and clears the field.
     */
    private void registerReceiver() {
        if (null == this.receiver) {
            this.receiver = new WifiStateReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            this.context.registerReceiver(this.receiver, intentFilter);
        }
    }

    private static String getPresharedKey() {
        String num = "1234567890";
        return num;
    }

    public void setApEnabled(boolean enabled) {
        if(enabled) {
            // Read before Wi-Fi is switched off; reading it afterwards would always record false.
            wifiWasEnabled = wifiManager.isWifiEnabled();
            if(wifiManager.isWifiEnabled()) {
                // disable wifi
                this.wifiManager.setWifiEnabled(false);
            }
        }
        try {
            // setWifiApEnabled is not public WifiManager API, so it is called by reflection. On
            // failure it logs, apEnabled stays unchanged and Wi-Fi turned off for it comes back.
            Method method = this.wifiManager.getClass().getMethod(
                    "setWifiApEnabled", WifiConfiguration.class, Boolean.TYPE);
            method.invoke(this.wifiManager, apConfig, enabled);
            // Only a successful disable restores the saved state. If an instance disables without
            // enabling first, wifiWasEnabled is still false, so Wi-Fi is turned off.
            if(!enabled) {
                this.wifiManager.setWifiEnabled(wifiWasEnabled);
            }
            this.apEnabled = enabled;
        } catch (Exception e) {
            e.printStackTrace();
            if(enabled) {
                this.wifiManager.setWifiEnabled(wifiWasEnabled);
            }
        }
    }
    
    public String getApIp() {
        return DEFAULT_AP_IP;
    }

    /**
     * Returns false whenever the reflective call fails, as well as when the hotspot is off.
     */
    private boolean isApEnabled() {
        try {
            Method method = this.wifiManager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(this.wifiManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true without doing anything when connected is already set. Otherwise it returns the
     * result of enableNetwork. The listener is stored after the receiver is registered and before
     * joining.
     */
    public boolean connectToAp(ConnectionListener listenerTmp) {
        boolean result = true;
        if(!this.connected) {
            if(isApEnabled()) {
                this.setApEnabled(false);
            }
            if(!this.wifiManager.isWifiEnabled()) {
                this.wifiManager.setWifiEnabled(true);
            }
            // Old saved entries for the same name are removed first, so the join uses only the
            // configuration added below.
            removeSavedNetworks();
            registerReceiver();
            this.listener = listenerTmp;
            // A network to join takes its SSID and key in quotes, unlike the hotspot's own configuration.
            WifiConfiguration clientConfig = new WifiConfiguration();
            clientConfig.SSID = "\"" + AP_SSID + "\"";
            clientConfig.preSharedKey = "\"" + getPresharedKey() + "\"";
            clientConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            this.networkId = this.wifiManager.addNetwork(clientConfig);
            result = this.wifiManager.enableNetwork(this.networkId, true);
            Log.d("WifiPreference", "add Network returned " + this.networkId);
            Log.d("WifiPreference", "enableNetwork returned " + result);
        }

        return result;
    }
    
    public void removeSavedNetworks() {
        List<WifiConfiguration> configuredNetworks = this.wifiManager.getConfiguredNetworks();

        if(null != configuredNetworks) {
            for(WifiConfiguration config : configuredNetworks) {
                // Saved configurations may report the SSID in quotes, so both forms match.
                if(config.SSID.equalsIgnoreCase(AP_SSID) || config.SSID.equalsIgnoreCase("\"" + AP_SSID + "\"")) {
                    this.wifiManager.removeNetwork(config.networkId);
                }
            }
        }
    }

    public final boolean isConnected() {
        return this.connected;
    }

    /**
     * Undoes connectToAp and setApEnabled(true). The receiver and network steps clear their
     * markers, so a repeated call skips them. apEnabled stays true if disabling the hotspot fails,
     * so a later release tries again.
     */
    public void release() {
        if(null != this.receiver) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        if(this.networkId != -1) {
            this.wifiManager.removeNetwork(this.networkId);
            this.networkId = -1;
        }
        if(this.apEnabled) {
            this.setApEnabled(false);
        }
    }
}

package com.pelvavan.tools.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;

import com.pelvavan.tools.welnelin.utils.NetworkUtils;

/**
 * Broadcast receiver that marks the owning manager as connected once Wi-Fi joins the transfer
 * network.
 */
class WifiStateReceiver extends BroadcastReceiver {
	final WifiAccessPointManager accessPointManager;

	WifiStateReceiver(WifiAccessPointManager accessPointManager) {
		this.accessPointManager = accessPointManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NetworkUtils.isWifiConnected(context)) {
			WifiInfo info = this.accessPointManager.wifiManager
					.getConnectionInfo();
			if (info != null) {
				// Only the transfer SSID counts, quoted or not. The connected flag is set only when a listener
				// exists to be told.
				if(info.getSSID().equals("transfer-welnelin-data") || info.getSSID().equals("\"transfer-welnelin-data\"")){
					if(this.accessPointManager.listener != null){
						this.accessPointManager.connected = true;
						this.accessPointManager.listener.onConnected();
					}
				}
			}
		}
	}
}

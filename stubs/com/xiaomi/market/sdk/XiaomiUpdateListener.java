/*
 * Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk; not served by any
 * registry): receives the result of an update check (0 = a newer version, 1 = no update).
 */
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

/*
 * Lists storage volumes: on Gingerbread or later by scanning StorageManager via
 * StorageVolumeScanner, otherwise as a one-item list holding the primary external storage.
 */
package com.pelvavan.tools.welnelin.utils.storage;

import android.content.Context;
import android.os.Build;

import com.pelvavan.tools.welnelin.utils.AndroidVersion;

import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
	private Context context;

	public StorageUtils(Context context) {
		// Keeps the application context so a passed-in activity is not held.
		this.context = context.getApplicationContext();
	}

	public List<StorageVolume> getStorageVolumes() {
		List<StorageVolume> volumes;
		if (AndroidVersion.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
			StorageVolumeScanner scanner = new StorageVolumeScanner();
			volumes = scanner.getVolumes(context);
		} else {
			volumes = new ArrayList<StorageVolume>();
			volumes.add(StorageVolume.getPrimaryStorage());
		}
		return volumes;
	}
}

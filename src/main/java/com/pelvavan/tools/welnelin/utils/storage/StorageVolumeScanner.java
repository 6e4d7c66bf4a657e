/*
 * Discovers storage volumes through reflection on StorageManager's getVolumeList result, turning
 * each writable entry into a StorageVolume with its description and StatFs sizes. getVolumes
 * drives the scan, createVolume reads each platform volume through invokeMethod and hasMethod, and
 * the primary external storage is the fallback when nothing is found.
 */
package com.pelvavan.tools.welnelin.utils.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.pelvavan.tools.framework.AppResources;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumeScanner {

	/**
	 * Only finds public methods that take no parameters, including inherited ones.
	 */
	public boolean hasMethod(Object obj, String name) {
		boolean hasMethod = false;
		try {
			obj.getClass().getMethod(name);
			hasMethod = true;
		} catch (NoSuchMethodException e) {
			// do nothing.
		}
		return hasMethod;
	}

	/**
	 * A method to do a simple reflection on a class to reduce code noise.
	 * The method is looked up without parameter types.
	 * 
	 * @param obj
	 *            object to operate.
	 * @param method
	 *            name of the method
	 * @param arguments
	 *            arguments passed to the invoked method.
	 * @return Any return from the method invoked. Can be null.
	 * @throws Exception
	 */
	private Object invokeMethod(Object obj, String method, Object... arguments) throws Exception {
		// Lookup uses no parameter types, so only no-argument methods can be called; the empty
		// varargs array from a call without arguments is accepted by invoke.
		Method meth = obj.getClass().getMethod(method);
		return arguments == null ? meth.invoke(obj) : meth.invoke(obj, arguments);
	}

	public List<StorageVolume> getVolumes(Context context) {
		List<StorageVolume> result = new ArrayList<StorageVolume>();

		try {
			final StorageManager sm = getStorageManager(context);

			final Object obj = invokeMethod(sm, "getVolumeList");
			if (obj == null) {
				return result;
			}

			Object[] array = (Object[]) obj;
			for (int index = 0, size = array.length; index < size; index++) {
				StorageVolume volume = createVolume(context, array[index]);
				if (volume != null)
					result.add(volume);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty when the list had no writable volume or the first lookup failed.
		if (result.isEmpty()) {
			result.add(StorageVolume.getPrimaryStorage());
		}
		return result;
	}

	@SuppressLint("InlinedApi")
	private StorageManager getStorageManager(Context context) {
		return (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
	}

	private StorageVolume createVolume(Context context, Object vol) throws Exception {
		StorageVolume volume;
		final Resources resources = context.getResources();
		final String path = (String) invokeMethod(vol, "getPath");
		boolean isWritable = new File(path).canWrite();

		// Volumes whose path the app cannot write are skipped by returning null.
		if (!isWritable)
			volume = null;
		else {

			String description = null;
			if (hasMethod(vol, "getDescriptionId")) {
				final int resId = (Integer) invokeMethod(vol, "getDescriptionId");
				description = resources.getString(resId);
			} else if (hasMethod(vol, "getDescription")) {
				description = (String) invokeMethod(vol, "getDescription");
			}
			// Order of preference: resource id, then plain description, then the app's
			// unknown-storage string.
			description = description != null ? description : resources.getString(AppResources.StringRes.unknown_storage_name);
			final Boolean removable = (Boolean) invokeMethod(vol, "isRemovable");
			volume = new StorageVolume();
			volume.setRemovable(removable);
			volume.setPath(path);
			final long[] result = getUsedAndTotalBytes(path);
			volume.setUsedBytes(result[0]);
			volume.setTotalBytes(result[1]);
			volume.setDescription(description);
		}

		return volume;
	}

	public static long[] getUsedAndTotalBytes(String path) {
		StatFs stat = new StatFs(path);
		// Counts are widened to long before multiplying, so sizes above 2 GiB do not overflow.
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		long used = (totalBlocks - availableBlocks) * blockSize;
		long total = totalBlocks * blockSize;
		return new long[] { used, total };
	}
}

/*
 * Holds one storage location's path, description, removability and byte counts, filled by
 * StorageVolumeScanner or by getPrimaryStorage from the external storage directory.
 */
package com.pelvavan.tools.welnelin.utils.storage;

import android.os.Environment;

public class StorageVolume {
    private String    description;
	private String    path;
	private boolean   removable;
	private long 	  totalBytes;
	private long 	  usedBytes;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

	public boolean isRemovable() {
		return removable;
	}

	public long getTotalSize() {
		return totalBytes;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public long getUsedBytes() {
		return usedBytes;
	}

	public void setUsedBytes(long usedBytes) {
		this.usedBytes = usedBytes;
	}

	/**
	 * Derived, not stored: with 4096-byte blocks, 1000 total and 250 available, used is 3,072,000
	 * and free is 1,024,000, the size of the available blocks.
	 */
	public long getFreeSize() {
		return totalBytes - usedBytes;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Reads sizes right away through StatFs; the result holds used bytes at index 0 and total at
	 * index 1.
	 */
	public static StorageVolume getPrimaryStorage() {
		StorageVolume sv = new StorageVolume();
		sv.setRemovable(true);
		sv.setPath(Environment.getExternalStorageDirectory().getPath());
        long[] result = StorageVolumeScanner.getUsedAndTotalBytes(sv.getPath());
        sv.setUsedBytes(result[0]);
        sv.setTotalBytes(result[1]);
		return sv;
	}

	@Override
	public String toString() {
		return "mPath=" + path + "\n" + "mRemovable=" + removable;
	}

}

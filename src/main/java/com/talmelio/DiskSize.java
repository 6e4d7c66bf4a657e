package com.talmelio;

/**
 * 网盘已用空间和总空间（字节）
 */
public class DiskSize {
	private long mUsed;
	private long mTotal;

	public DiskSize(long used, long total) {
		mUsed = used;
		mTotal = total;
	}

	public static DiskSize zero() {
		return new DiskSize(0, 0);
	}

	public long getUsed() {
		return mUsed;
	}

	public long getTotal() {
		return mTotal;
	}
}

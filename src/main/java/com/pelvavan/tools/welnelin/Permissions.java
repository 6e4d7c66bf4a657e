/*
 * String constants for one custom permission group and two custom permissions, nested so callers
 * write Permissions.Permission.READ_MONEY.
 */
package com.pelvavan.tools.welnelin;

/**
 * App permission constants
 */
public final class Permissions {

	public static final class PermissionGroup {
		public static final String ACCESS_DATA = "welnelin.permission-group.ACCESS_DATA";
	}

	public static final class Permission {
		public static final String READ_MONEY = "welnelin.permission.READ_MONEY";
		public static final String WRITE_MONEY = "welnelin.permission.WRITE_MONEY";
	}
}

/*
 * String constants naming the app's custom read and write money permissions and the permission
 * group they belong to.
 */
package com.pelvavan.tools.welnelin;

public final class Manifest {
	public final static class permission {
		public final static String WRITE_MONEY = "welnelin.permission.WRITE_MONEY";
		public final static String READ_MONEY = "welnelin.permission.READ_MONEY";
	}
	
	public final static class permission_group {
		public final static String ACCESS_DATA = "welnelin.permission-group.ACCESS_DATA";
	}
}

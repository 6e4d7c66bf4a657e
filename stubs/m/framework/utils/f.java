/*
 * Stand-in for the obfuscated screen-unit helper of the bundled m.framework library (not served
 * by any registry): only the dip-to-pixel conversion that the app calls.
 */
package m.framework.utils;

import android.content.Context;

public class f {

	public static int a(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}

/*
 * Shows long toasts with a custom layout, reusing one shared text toast so each new message
 * replaces the previous text instead of queueing; bitmaps get a fresh image toast each time.
 */
package com.pelvavan.tools.welnelin;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
	private static Toast instance;

	public static void show(Context context, String msg) {
		if(msg == null || context == null) {
		    return;
		}
		// The shared toast is built once, from the first context given; later calls only swap its
		// text.
		if(instance == null) {
	        instance = Toast.makeText(context, msg, Toast.LENGTH_LONG);
	        LayoutInflater inflater = LayoutInflater.from(context);
	        View view = inflater.inflate(R.layout.custom_toast_layout, null);
	        instance.setView(view);
	    }
        TextView tv = (TextView) instance.getView().findViewById(R.id.text);
        // The message is parsed as HTML, so markup in it is rendered rather than shown literally.
        tv.setText(Html.fromHtml(msg));
        instance.show();
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}
	
	public static void show(Context context, Bitmap bitmap) {
		Toast t = Toast.makeText(context, "", Toast.LENGTH_LONG);
		ImageView v = new ImageView(context);
		v.setImageBitmap(bitmap);
		t.setView(v);
		t.show();
	}
	
	/**
	 * Cancels only the shared text toast; bitmap toasts are not kept and cannot be dismissed here.
	 */
	public static void dismiss() {
	    if(instance != null) {
	        instance.cancel();
	    }
	}
}

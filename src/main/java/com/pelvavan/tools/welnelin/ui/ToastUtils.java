/*
 * Shows toasts, mostly through one shared Toast with a custom layout. Each new text is written
 * into that single toast and shown again, instead of queueing separate toasts. The bitmap overload
 * builds its own toast each time, so dismiss does not affect it.
 */
package com.pelvavan.tools.welnelin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavan.tools.welnelin.R;

public class ToastUtils {

    /**
     * Created lazily with the context of the first call and kept in this static field afterwards.
     */
    private static Toast instance;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    @SuppressLint("InflateParams")
    private static void show(Context context, String message, int duration) {
        // A null message or context is ignored without showing anything.
        if (message == null || context == null) {
            return;
        }
        // The duration only takes effect when the toast is first created. For example, shortShow
        // after show still uses LENGTH_LONG.
        if (instance == null) {
            instance = Toast.makeText(context, message, duration);
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
            instance.setView(view);
        }
        TextView textView = (TextView) instance.getView().findViewById(R.id.text);
        textView.setText(message);
        instance.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void shortShow(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }
    
    public static void show(Context context, Bitmap drawable){
        // The empty text is never seen, because setView replaces the content with the image.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(drawable);
        toast.setView(imageView);
        toast.show();
    }

    public static void dismiss(){
        // Cancels only the shared toast; bitmap toasts are not touched.
        if(instance != null){
            instance.cancel();
        }
    }

}

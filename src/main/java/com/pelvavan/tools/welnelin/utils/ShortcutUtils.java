package com.pelvavan.tools.welnelin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

public class ShortcutUtils {

    /**
     * The legacy launcher broadcast; launchers that do not handle it ignore the request.
     */
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * The shortcut opens activityClass.
     */
    public static void addShortcut(Context context, int drawableId,
                                   Class<? extends Activity> activityClass, String name, boolean duplicate) {

        Intent shortcutIntent = new Intent(context, activityClass);

        addShortcutIntent(context, shortcutIntent, drawableId, name, duplicate);

    }

    /**
     * Defaults to allowing duplicates.
     */
    public static void addShortcut(Context context, int drawableId,
                                   Class<? extends Activity> activityClass, String name) {

        addShortcut(context, drawableId, activityClass, name, true);
    }

    public static void addShortcutIntent(Context context,
                                         Intent shortcutIntent, int drawableId, String name, boolean duplicate) {

        Intent addShortcutIntent = new Intent(ACTION_INSTALL_SHORTCUT);

        Parcelable iconResource = Intent.ShortcutIconResource.fromContext(
                context, drawableId);

        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                iconResource);

        // When false, the launcher is asked not to add a second shortcut with the same name.
        addShortcutIntent.putExtra("duplicate", duplicate);

        addShortcutIntent
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

        context.sendBroadcast(addShortcutIntent);

    }
}

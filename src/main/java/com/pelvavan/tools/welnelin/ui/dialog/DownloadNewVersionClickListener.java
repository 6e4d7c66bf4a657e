/*
 * On click, starts the new version's download by constructing a DownloadApkProgressDialog with its
 * URL, the app name and the version name. The object is not kept.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Version;

final class DownloadNewVersionClickListener implements OnClickListener {
    final Context context;
    final Version version;

    DownloadNewVersionClickListener(Context context, Version version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        new DownloadApkProgressDialog(context, version.getDownloadUrl(),
                context.getString(R.string.app_name), version.getVersionName());
    }
}

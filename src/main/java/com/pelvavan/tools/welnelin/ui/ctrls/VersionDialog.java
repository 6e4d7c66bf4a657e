/*
 * Builds and immediately shows an upgrade prompt for a Version, titled with its version name and
 * described by its description, offering to download later or right away.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.dialog.DownloadApkProgressDialog;

public class VersionDialog {

	public VersionDialog(final Context context, final Version version) {
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.upgrade_title_new_version, version.getVersionName()))
		.setIcon(R.drawable.title_ico_upgrade)
		.setNegativeButton(R.string.upgrade_btn_download_later, null)
		.setNeutralButton(R.string.upgrade_btn_download_at_once, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				 // Hands the URL, file size and version name to DownloadApkProgressDialog; the
				 // created object is not kept.
				 new DownloadApkProgressDialog(context, version.getDownloadUrl(), version.getFileSize(),version.getVersionName());
			}
		}).setMessage(version.getDescription()).show();
	}
}

/*
 * Builds the update dialogs from a Version: a shared helper creates, titles and shows a
 * CustomDialog with the version's description, and the two public methods change the title and add
 * buttons on top of it. The new-version dialog offers an immediate download or a later one; the
 * current-version dialog offers a market rating or a plain acknowledgement.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DownloadApkProgressDialog;

public class ChangLogUtils {

    /**
     * 获取一个弹出框，并设置了常用的属性
     *
     * @param context
     * @param version
     * @return
     */
    private static CustomDialog showDialog(Context context, Version version) {
        // The dialog is already shown when it is returned, so callers change a visible dialog.
        CustomDialog dlg = new CustomDialog(context);
        dlg.setContent(version.getDescription());
        dlg.setTitle(context.getString(R.string.dialog_title_update_log,
                version.getVersionName()));
        dlg.show();
        return dlg;
    }

    /**
     * 显示新特性说明
     *
     * @param context
     * @param version
     */
    public static CustomDialog showNewVerChangelog(Context context,
                                                   final Version version) {
        CustomDialog dlg = showDialog(context, version);
        // Replaces the update-log title set in showDialog with the new-version title.
        dlg.setTitle(context.getString(R.string.upgrade_title_new_version,
                version.getVersionName()));
        dlg.setButton(context.getString(R.string.upgrade_btn_download_at_once),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Creating the progress dialog with the download URL and the version name
                        // is all this button does.
                        new DownloadApkProgressDialog(context, version
                                .getDownloadUrl(), version.getVersionName());
                    }
                });
        dlg.setButton(R.string.upgrade_btn_download_later);
        dlg.setContent(version.getDescription());
        dlg.show();
        return dlg;
    }

    /**
     * 显示当前版本更新内容
     *
     * @param context
     */
    public static CustomDialog showCurVerChangeLog(Context context) {
        CustomDialog dlg = showDialog(context, Version.currVersion(context));
        dlg.setButton(R.string.button_star_rate,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's own market page so the user can rate it.
                        ApkUtils.startApkInfoByMarket(
                                context, context.getPackageName());
                    }
                });
        dlg.setButton(context.getString(R.string.button_text_iknown));
        return dlg;
    }

}

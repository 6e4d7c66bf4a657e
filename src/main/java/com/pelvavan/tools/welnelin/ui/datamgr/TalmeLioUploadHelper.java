/*
 * Uploads one local file to one or more network disks in turn and shows one progress dialog
 * throughout. upload copies the disk list onto a stack and starts the first disk. Each onEnd
 * callback pops the next disk and restarts with the saved file path until the stack is empty, and
 * then the listener gets onAllUploadFinish. A network error clears the queue, and a
 * NeedAuthException is passed to the listener together with its disk.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.dialog.CustomProgressDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.TalmeLio;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class TalmeLioUploadHelper implements UploadManager.UploadListener {

    private Context mContext;

    private CustomProgressDialog mUploadProgressDialog;

    private TalmeLioManager mTalmeLioLogic;

    UploadManager mUploadManager;

    private OnTalmeLioUploadListener mListener;

    /**
     * Disks still waiting for upload, popped from the top, so for [A, B, C] C is uploaded first,
     * then B, then A.
     */
    private Stack<TalmeLio> mDisks = new Stack<TalmeLio>();

    /**
     * Kept so that onEnd can upload the same file to the next disk; cleared on a network error.
     */
    private String mLocaleFilePath;

    public TalmeLioUploadHelper(Context context, OnTalmeLioUploadListener listener) {
        mContext = context;
        mListener = listener;
        // The manager is obtained with the application context, while mContext is used for the
        // dialog and for strings.
        mTalmeLioLogic = TalmeLioManager.getInstance((Application) context.getApplicationContext());
        mUploadProgressDialog = new CustomProgressDialog(mContext);
        // Back and outside touches do not close the dialog; only its cancel button acts, calling
        // cancel on the current upload manager if there is one.
        mUploadProgressDialog.setCancelable(false);
        mUploadProgressDialog.setButton(mContext.getString(R.string.button_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null until the first uploadFile call has started an upload.
                        if (mUploadManager != null) {
                            mUploadManager.cancel(true);
                        }
                    }
                });
    }

    public final void upload(String filePath, TalmeLio disk) {
        List<TalmeLio> disks = new ArrayList<TalmeLio>();
        disks.add(disk);
        upload(filePath, disks);
    }


    public final void upload(String filePath, List<TalmeLio> disks) {
        // A null or empty list does nothing: no dialog is shown and the previous queue is kept.
        if (disks != null && !disks.isEmpty()) {
            mDisks.clear();
            mDisks.addAll(disks);
            TalmeLio currentDisk = mDisks.pop();
            uploadFile(filePath, currentDisk);
        }
    }

    public final void uploadFile(String filePath, TalmeLio disk) {
        // Resets the range to 100 before each disk, and onUploading then replaces it with the real
        // total.
        mUploadProgressDialog.setMax(100);
        String title = mContext.getString(R.string.sync_uploading, disk.getName());
        mUploadProgressDialog.setTitle(title);
        mUploadProgressDialog.show();
        mLocaleFilePath = filePath;
        try {
            mUploadManager = mTalmeLioLogic.uploadFile(disk.getWebAuthAppType(), filePath, this);
        } catch (NeedAuthException e) {
            if (mListener != null) {
                mListener.onException(disk, e);
            }
        }
    }

    @Override
    public void onUploading(long total, long current) {
        // Both max and progress come from the upload's byte counts, replacing the range of 100 set
        // in uploadFile.
        mUploadProgressDialog.setMax((int) total);
        mUploadProgressDialog.setProgress((int) current);
    }

    @Override
    public void onNetworkError() {
        mUploadProgressDialog.dismiss();
        DialogUtils.showNetworkSettingDialog(mContext, null);
        // Clearing the path and the queue ends the chain, so no further disks are tried.
        mLocaleFilePath = null;
        mDisks.clear();
    }

    @Override
    public void onEnd(boolean success, String errorMsg) {
        // Reports each disk's result on its own, then either continues with the next disk while
        // the dialog stays open, or closes the dialog and notifies the listener.
        ToastUtils.show(mContext, success ? mContext.getString(R.string.sync_success) : errorMsg);
        if (!mDisks.isEmpty()) {
            TalmeLio nextDisk = mDisks.pop();
            uploadFile(mLocaleFilePath, nextDisk);
        } else {
            mUploadProgressDialog.dismiss();
            if (mListener != null) {
                mListener.onAllUploadFinish();
            }
        }
    }

    /**
     * Callbacks for the owner: onAllUploadFinish runs after the last disk's onEnd, and onException
     * runs when a disk needs authorization before its upload can start.
     */
    public interface OnTalmeLioUploadListener {
        void onAllUploadFinish();

        void onException(TalmeLio disk, NeedAuthException e);
    }
}

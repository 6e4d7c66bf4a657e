/*
 * Lets the user choose a region of the image named by the launching intent's data URI and returns
 * that region as a PNG. initImage decodes the image downsampled and gives it to a PreviewImageView
 * placed at the intent's x/y extras. OK writes the preview's current bitmap to user_icon.png in
 * the internal files directory. It returns the path plus the crop position under the same x/y
 * keys, so the caller can reopen at that spot. Cancel, or a failed open, finishes without setting
 * a result.
 */
package com.pelvavan.tools.welnelin.ui.server;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreviewUserFaceActivity extends FrameActivity implements OnClickListener {

    /**
     * Result extra carrying the saved PNG's path.
     */
    public static final String EXTRA_KEY_FILE_PATH = "file_path";
    /**
     * The x/y keys serve both as the starting position read in initImage and as the chosen
     * position returned by saveAsTempFile.
     */
    public static final String EXTRA_KEY_X = "x";
    public static final String EXTRA_KEY_Y = "y";
    public static final int RESULT_CODE_SELECT_IMAGE = 1000;
    private PreviewImageView mPreviewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.server_preview_user_face);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        initImage();
    }

    private void initImage() {
        int x = getIntent().getIntExtra(EXTRA_KEY_X, 0);
        int y = getIntent().getIntExtra(EXTRA_KEY_Y, 0);
        Uri uri = getIntent().getData();
        ContentResolver cr = this.getContentResolver();
        try {
            // Opened read-only through the ContentResolver, so content and file URIs both work.
            ParcelFileDescriptor fd = cr.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = fd.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions, without pixel memory, so a sample
            // size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            options.inSampleSize = PictureUtils.calculateInSampleSize(this, options);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            // Full colour at 4 bytes per pixel, with dithering off.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap original = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            fd.close();
            RelativeLayout parent = (RelativeLayout) findViewById(R.id.board);
            mPreviewImage = new PreviewImageView(parent, x, y, original, this);
        } catch (IOException e) {
            ToastUtils.show(this, e.toString());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                saveAsTempFile();
                break;
            case R.id.cancel:
                finish();
                break;
        }
    }

    private void saveAsTempFile() {
        // Fixed file name, so each save overwrites the previous one.
        String filePath = getFilesDir().getPath() + "/user_icon.png";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(filePath));
            Bitmap bitmap = mPreviewImage.getBitmap();
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The crop position is returned alongside the file, so the caller can pass it back in
            // as EXTRA_KEY_X/Y.
            int[] xy = mPreviewImage.getXY();
            Intent data = new Intent();
            data.putExtra(EXTRA_KEY_FILE_PATH, filePath);
            data.putExtra(EXTRA_KEY_X, xy[0]);
            data.putExtra(EXTRA_KEY_Y, xy[1]);
            setResult(RESULT_OK, data);
            finish();
        } catch (FileNotFoundException e) {
            LogUtils.logException("saveAsTempFile error", e);
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a failure to close is only logged.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Log.e("", "", e);
                }
            }
        }
    }

}

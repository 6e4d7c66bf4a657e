/*
 * Lets the user crop the picture named by the "file" intent extra to a square and saves the crop
 * as a PNG. The save button writes the image and returns its path in the "file" result extra with
 * RESULT_OK. Cancel or any other exit reports RESULT_CANCELED.
 */
package com.pelvavan.tools.welnelin.ui.user;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AvatarCropActivity extends FrameActivity {
    @Bind(R.id.crop_image)
    CropImageView mCropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avatar_crop_layout);
        ButterKnife.bind(this);

        String file = getIntent().getStringExtra("file");

        Bitmap mBitmap = BitmapFactory.decodeFile(file);
        // Fixing the aspect ratio at 1:1 keeps the crop window square while the user resizes it.
        mCropImageView.setFixedAspectRatio(true);
        mCropImageView.setAspectRatio(1, 1);
        mCropImageView.setImageBitmap(mBitmap);
        // Set up front so that backing out or pressing cancel reports cancellation; saveAvatar
        // replaces it only after compressing into the file.
        setResult(RESULT_CANCELED);
        setBottomMenu(new Button[]{createBottomButton(R.id.btn_save, R.string.button_save),
            createBottomButton(R.id.btn_cancel, R.string.button_cancel)});
    }

    private void saveAvatar() {
        Bitmap croppedImage = mCropImageView.getCroppedImage();

        // Every save writes to the same avatar.png in the picture directory, replacing the
        // previous crop.
        File path = new File(PictureUtils.getPictureDirPath(), "avatar.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);

            // PNG is lossless, so the quality value 100 does not change the output.
            croppedImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Intent mIntent = new Intent();
            mIntent.putExtra("file", path.getPath());
            setResult(RESULT_OK, mIntent);
            finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onBottomButtonClick(int viewId) {
        switch (viewId) {
            case R.id.btn_save:
                saveAvatar();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}

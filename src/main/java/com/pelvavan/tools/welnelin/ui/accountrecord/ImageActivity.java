/*
 * Shows one stored picture full screen, taking its file name from the "extra_key_file_name" extra
 * and decoding it when the screen is created. The delete button asks for confirmation first. It
 * then deletes the picture, returns result code 108 with the same file name, and closes.
 * AccountRecordRemarkActivity checks for 108 to clear its picture list.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.utils.PictureUtils;

public class ImageActivity extends FrameActivity {

    @Bind(R.id.image)
    ImageView mImageView;

    String mFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        // requestWindowFeature has to come before setContentView, or the window cannot drop its
        // title.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.image_layout);
        ButterKnife.bind(this);
        setTitleVisible(false);
        mFileName = getIntent().getStringExtra("extra_key_file_name");
        // The picture is decoded on the main thread while the screen is being created.
        Bitmap bitmap = PictureUtils.loadPicture(this, mFileName);
        mImageView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.delete)
    void onClickDelete(){
        DialogUtils.showAlertDialog(this, "确定要删除当前图片？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is removed only after the user confirms in the dialog. Cancelling
                // leaves the picture and the result untouched.
                PictureUtils.deletePicture(mFileName);
                Intent intent = new Intent();
                intent.putExtra("extra_key_file_name", mFileName);
                // 108 is the code the caller checks to learn the picture was deleted. Leaving with
                // back does not set it.
                setResult(108, intent);
                finish();
            }
        });
    }
}

/*
 * Edits a record's remark and picture. Both arrive as the "remark" and "image_list" extras, and
 * finish always returns them under the same keys with RESULT_OK. SelectPutureView picks a picture
 * and reports its saved file name, which replaces the list contents, so one picture is held after
 * a selection. Tapping the preview opens the image screen when a picture exists, or the picker
 * dialog when none does. When the image screen reports a deletion, the list is cleared and the
 * default preview comes back.
 */
package com.pelvavan.tools.welnelin.ui.accountrecord;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.SelectPutureView;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;

import java.util.ArrayList;

public class AccountRecordRemarkActivity extends BaseSwipeBackActivity {

    @Bind(R.id.remark)
    EditText mEditTextView;

    @Bind(R.id.select_pic)
    ImageView mSelectImageView;

    /**
     * Stays null when the launching intent has no "image_list" and nothing has been picked, and
     * finish then returns null under that key.
     */
    ArrayList<String> mImageList;

    SelectPutureView mSelectPutureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_record_remark_layout);
        ButterKnife.bind(this);

        mImageList = getIntent().getStringArrayListExtra("image_list");
        String remark = getIntent().getStringExtra("remark");
        if (remark != null) {
            // Appending places the passed-in remark into the empty field without replacing the
            // editor's text object.
            mEditTextView.getText().append(remark);
        }
        mSelectPutureView = new SelectPutureView(this);
        mSelectPutureView.setImageSelctListener(new SelectPutureView.OnImageSelectListener() {
            @Override
            public void onSelect(String dest) {
                // Clearing before adding keeps a single entry, so a new pick replaces the old one
                // instead of adding to it.
                if (mImageList != null) {
                    mImageList.clear();
                } else {
                    mImageList = new ArrayList<String>();
                }
                mImageList.add(mSelectPutureView.getSavedFileName());
            }
        });
        mSelectPutureView.bindSimplePreview(mSelectImageView);

        // Shows the existing first picture in the preview when the screen opens.
        if (mImageList != null && !mImageList.isEmpty()) {
            mSelectPutureView.setFileName(mImageList.get(0));
        }
    }

    @OnClick(R.id.select_pic)
    void onClickAddImageView() {
        // The check matches the one the delete result uses: once the list is cleared, the next tap
        // opens the picker instead.
        if (mImageList != null && !mImageList.isEmpty()) {
            Navigator.startImageForResult(this, mImageList.get(0));
        } else {
            mSelectPutureView.showSelectDialog();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("remark", mEditTextView.getText().toString());
        intent.putStringArrayListExtra("image_list", mImageList);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the image screen reports a deleted picture with result code 108
        if (requestCode == 20 && resultCode == 108) {
            // The list is emptied so finish returns no picture. The preview goes back to the
            // default image.
            if (mImageList != null) {
                mImageList.clear();
                mSelectImageView.setImageResource(R.drawable.default_pic);
            }
        }
        // Always forwarded, so the picker can handle its own camera or gallery results.
        mSelectPutureView.dealActivityResult(requestCode, resultCode, data);
    }

}

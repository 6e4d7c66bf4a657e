/*
 * Edits one piece of text. The EditText starts with getDefaultText, and tapping the title's
 * right-hand action passes the current text to save, finishing the screen only when save returns
 * true.
 */
package com.pelvavan.tools.welnelin.ui.base;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvavan.tools.welnelin.R;

public abstract class BaseTextInputActivity extends FrameActivity {

    @Bind(R.id.text)
    EditText mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must be installed before binding and the title calls can find their views; the
        // abstract getters run inside super.onCreate, before a subclass's own onCreate body
        // continues.
        setContentView(R.layout.text_layout);
        ButterKnife.bind(this);
        setTitleRightText(getActionText());
        mTextView.getEditableText().append(getDefaultText());
        setOnTitleRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save(mTextView.getText().toString())) {
                    finish();
                }
            }
        });
    }

    protected abstract boolean save(String input);

    protected abstract String getActionText();

    protected abstract String getDefaultText();
}

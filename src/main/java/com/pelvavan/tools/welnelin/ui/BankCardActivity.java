/*
 * An Activity whose onCreate calls the superclass and sets no layout or content view.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.os.Bundle;

public class BankCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StringBuilder();
    }
}

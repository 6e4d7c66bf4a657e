/*
 * On creation, passes a fixed string and a new output stream on /sdcard/test.a to
 * CryptoUtils.writeEncryptedText, then shows a long toast reporting the result.
 */
package com.pelvavan.tools.framework.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvavan.tools.welnelin.utils.CryptoUtils;

import java.io.FileOutputStream;

public class DesSample extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CryptoUtils cryptoUtils = CryptoUtils.create();
		try {
			cryptoUtils.writeEncryptedText("haha",
					new FileOutputStream("/sdcard/test.a"));
			Toast.makeText(this, "加密完毕", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}
}

/*
 * A CSV format that can be built only once GoogleAuth holds a token for the context; otherwise the
 * constructor throws NotAuthenticatedException. It keeps CSV export and import but names files
 * with the gdocs extension.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;
import android.util.Log;

import com.pelvavan.tools.welnelin.utils.googledocs.GoogleAuth;
import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

import java.io.File;

public class GoogleDocsFile extends CsvFile {

	public GoogleDocsFile(Application context) throws NotAuthenticatedException {
		super(context);
		if (GoogleAuth.getAuthToken(context) == null) {
			throw new NotAuthenticatedException();
		}
	}
	
	@Override
	public String getFileExt() {
		return "gdocs";
	}
	
	private void deleteTempFile(String fileFullPath){
        File tempFile = new File(fileFullPath);
        try {
            tempFile.delete();
        } catch (Exception e) {
            Log.e("GDocsFileHandler", "error", e);
        }
	}
}

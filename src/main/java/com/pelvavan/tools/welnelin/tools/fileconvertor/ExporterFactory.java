/*
 * Builds an exporter on the application context: fileType 0 gives XmlConvertor, 1 TxtConvertor, 2
 * HtmlExporter and 3 CsvExporter, and any other value returns null. The CsvExporter made here has
 * no CsvConfig, so its exportAccount throws IllegalArgumentException.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;
import android.content.Context;

import com.pelvavan.tools.welnelin.utils.googledocs.NotAuthenticatedException;

public class ExporterFactory {
    public static Exporter create(Context context, int fileType) throws NotAuthenticatedException {
        Application app = (Application) context.getApplicationContext();
        FileExporter fileExporter = null;
        switch (fileType) {
            case 0:
                fileExporter = new XmlConvertor(app);
                break;
            case 1:
                fileExporter = new TxtConvertor(app);
                break;
            case 2:
                fileExporter = new HtmlExporter(app);
                break;
            case 3:
                fileExporter = new CsvExporter(app);
                break;
        }
        return fileExporter;
    }
}

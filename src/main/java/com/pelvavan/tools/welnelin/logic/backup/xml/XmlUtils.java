/*
 * Writes backup XML files through an XmlSerializer and supplies the Base64 coding that
 * BackupXmlParser reverses. writeXmlFile opens the file, wraps the ContentWriter's output in a
 * Data root and removes the file on an IOException. writeTag stores values as Base64 CDATA marked
 * encoded="1", while writeText stores plain text.
 */
package com.pelvavan.tools.welnelin.logic.backup.xml;

import android.util.Xml;

import android.util.Base64;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.xmlpull.v1.XmlSerializer;

public class XmlUtils {

    public static final String ENCODING = "UTF-8";

    public interface ContentWriter {
        void writeContent(XmlSerializer xmlSerializer) throws IOException;
    }

    /**
     * A null writer still yields a file holding an empty Data element.
     */
    public static void writeXmlFile(String path, ContentWriter writer) {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        try {
            Writer fileWriter = new FileWriter(new File(path));
            xmlSerializer.setOutput(fileWriter);
            xmlSerializer.startDocument(ENCODING, true);
            xmlSerializer.startTag("", BackupXmlTags.DATA);
            if (writer != null) {
                writer.writeContent(xmlSerializer);
            }
            xmlSerializer.endTag("", BackupXmlTags.DATA);
            xmlSerializer.endDocument();
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            LogUtils.logException(e);
            // no partial file is left for the caller to take as written
            new File(path).delete();
        }

    }

    private static String encode(String value) {
        // Flag 0 is Base64.DEFAULT, which can wrap long output in line breaks; getBytes uses the
        // platform charset, as does the new String in decode.
        return value == null ? null : Base64.encodeToString(value.getBytes(), 0);
    }

    public static String decode(String value) {
        return value == null ? null : new String(Base64.decode(
                value.getBytes(), 0));
    }

    /**
     * Writes the value as plain text; a null value writes an empty element.
     */
    public static void writeText(XmlSerializer serializer, String tag, String value) throws IOException {
        serializer.startTag("", tag);
        if (value != null) {
            serializer.text(value);
        }
        serializer.endTag("", tag);
    }

    public static void writeTag(XmlSerializer xmlSerializer, String tagName,
            String value) throws IllegalArgumentException,
            IllegalStateException, IOException {
        xmlSerializer.startTag("", tagName);
        if (value != null) {
            // The marker is written only when there is a value, so a null value gives an empty
            // element that the parser reads as empty text; the text ab becomes the CDATA YWI= and
            // is decoded back on parse.
            xmlSerializer.attribute("", BackupXmlTags.ENCODED, "1");
            xmlSerializer.cdsect(XmlUtils.encode(value));
        }
        xmlSerializer.endTag("", tagName);
    }

}

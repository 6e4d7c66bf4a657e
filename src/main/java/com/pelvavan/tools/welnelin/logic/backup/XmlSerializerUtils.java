package com.pelvavan.tools.welnelin.logic.backup;

import android.util.Xml;

import com.pelvavan.tools.welnelin.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.xmlpull.v1.XmlSerializer;

public class XmlSerializerUtils {
	
    public static final String CHARTSET = "UTF-8";
	
    /**
     * Writes a UTF-8 document with a single "Data" root to the given path, overwriting any
     * existing file; the listener fills the body. On an IOException the error is logged and the
     * partial file is deleted, so the caller's next step on it fails.
     */
    public static void createDocument(String file, XmlSerializerListener listener){
    	XmlSerializer serializer = Xml.newSerializer();
    	try {
    		Writer fileWriter = new FileWriter(new File(file));
    		serializer.setOutput(fileWriter);
    		serializer.startDocument(CHARTSET, true);
    		serializer.startTag("", "Data");
    		if(listener != null){
    			listener.startBody(serializer);
    		}
    		serializer.endTag("", "Data");
    		serializer.endDocument();
    		fileWriter.flush();
    		fileWriter.close();
		} catch (IOException e) {
			Logger.e(e);
			new File(file).delete();
		}
    }
    
    /**
     * Callback that writes the children of the "Data" root. The serializer is already inside the
     * open root tag, so it must leave every tag it opens closed.
     */
    public static interface XmlSerializerListener{
    	public void startBody(XmlSerializer serializer) throws IOException;
    }
    
}

package com.pelvavan.tools.welnelin.logic.backup.locale;

import android.util.Xml;

import com.pelvavan.tools.welnelin.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Writes an XML file with a Data root and lets the listener write the body.
 */
public class XmlSerializerUtils {
	public static final String CHARTSET = "UTF-8";
	public interface XmlSerializerListener {
		public void startBody(XmlSerializer xml) throws IOException ;
	}
	
	public static void createDocument( String filePath  ,XmlSerializerListener listener )  
	{
		XmlSerializer xml = Xml.newSerializer();
		FileWriter writer;
		try
		{
			// On an IOException the error is logged and the partial file is deleted, so the
			// caller's next step on it fails; the writer is not closed.
			writer = new FileWriter(new File(  filePath )) ;
			xml.setOutput(writer);
			// The declaration says UTF-8, but FileWriter writes in the platform default charset.
			xml.startDocument(CHARTSET, true);
			xml.startTag("", XmlFileTagName.DATA);
			if( listener != null )
			{
				listener.startBody( xml ) ;
			}
			xml.endTag( "", XmlFileTagName.DATA);
			xml.endDocument() ;
			writer.flush();
			writer.close() ;
		} catch ( IOException e )
		{
			Logger.e(e);
			new File(filePath).delete();
		}
		
	}
	
	
}

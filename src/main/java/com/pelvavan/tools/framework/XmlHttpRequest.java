/*
 * Reads an HTTP response body as text and runs it through a SAX parser into the XmlDataHandler
 * given at construction. On success parseEntity returns that same handler as the parsed result; if
 * reading or parsing fails it returns null. The one handler instance is reused for every response,
 * so its state reflects the most recent parse. Read and parse errors are printed and swallowed,
 * not thrown.
 */
package com.pelvavan.tools.framework;

import android.content.Context;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Xml请求
 * 
 */
public class XmlHttpRequest extends BaseSimpleHttpRequest {

	/** 解析处理器 */
	private XmlDataHandler handler2;

	@Override
	protected Serializable parseEntity(HttpEntity entity) {
		// This compiles only because XmlDataHandler is itself Serializable. The value is null
		// whenever parseToHandler fails.
		return this.parseToHandler(entity);
	}

	public XmlHttpRequest(Context context, XmlDataHandler hand2) throws NetworkNotAvaliableException {
		super(context);
		this.handler2 = hand2;
	}

	/**
	 * 解析xml到handler2
	 * 
	 * @param entity
	 * @return 解析成功返回handler2，否则返回null
	 */
	protected XmlDataHandler parseToHandler(HttpEntity entity) {
		XmlDataHandler xmlHandler = null;
		try {
			// EntityUtils decodes with the entity's declared charset and falls back to ISO-8859-1
			// when none is declared.
			String result = EntityUtils.toString(entity);
			// handler2 receives SAX events while parsing runs, so after a failure partway through
			// it may still hold partial data even though null is returned.
			if (parseXml(result, handler2)) {
				xmlHandler = handler2;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return xmlHandler;
	}

	/**
	 * 解析xml
	 * 
	 * @param xml
	 * @param Handler
	 * @return 是否解析成功
	 */
	private static boolean parseXml(String xml, ContentHandler Handler) {
		boolean result = false;
		if (xml != null) {
			try {
				// A fresh factory, parser and reader are built on each call, so parser state is
				// never carried from one document to the next.
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				XMLReader reader = parser.getXMLReader();
				try {
					// 禁止加载外部实体
					reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// 解析器不支持时保持默认设置
				}
				reader.setContentHandler(Handler);
				StringReader reanS = new StringReader(xml);
				InputSource is = new InputSource(reanS);
				reader.parse(is);
				// Reached only when parse returns without throwing.
				result = true;
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}

/*
 * Flattens a SAX parse into a string map, then fills plain objects from it by reflection. While
 * parsing, startElement counts each element name across the whole document and stores attributes
 * under keys like 2item.id, characters collects text, and endElement stores that text under keys
 * like 2item. Callers register mappings with putMapping, then call parseList or parseObject, which
 * reach each public setter through setField. Counts and values carry over from one document to the
 * next, and release leaves the handler unusable.
 */
package com.pelvavan.tools.framework;

import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlDataHandler extends DefaultHandler implements Serializable{

	private static final long serialVersionUID = 2937227860635294750L;

	/**
	 * Cleared at every startElement, so only text after the most recent start tag survives:
	 * <a><b>x</b>y</a> gives 1b=x and 1a=xy.
	 */
	StringBuffer buffer;

	Map<String, String> values = new HashMap<String, String>();
	/**
	 * Maps a value key such as title or item.id to fieldName:type. The colon part is required,
	 * since parseList and parseObject read both halves.
	 */
	Map<String, String> fieldMappings = new HashMap<String, String>();
	Map<String, Integer> elementCounts = new HashMap<String, Integer>();

	public interface ItemCallback<T> {
		void onItem(T item, int index, int count);

		void onFinished();
	}

	@Override
	public void startDocument() throws SAXException {
		buffer = new StringBuffer();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		buffer.setLength(0);
		// Counting comes before attributes are stored, so the first occurrence is index 1.
		Integer count = elementCounts.get(localName);
		if (count != null) {
			elementCounts.put(localName, count + 1);
		} else {
			elementCounts.put(localName, 1);
		}
		if (attributes != null) {
			Integer index = elementCounts.get(localName);
			for (int i = 0; i < attributes.getLength(); i++) {
				String key = attributes.getLocalName(i);
				String value = attributes.getValue(i);
				values.put(index + localName + "." + key, value);
			}
		}
	}

	/**
	 * Null text leaves the field untouched, and an unlisted type name calls nothing. Setters must
	 * be public and take exactly the named type, so price:double with text 2.5 calls
	 * setPrice(double). Parse and lookup failures are logged and swallowed, and booleans are true
	 * only for text equal to true, ignoring case.
	 */
	private void setField(Object obj, String fieldName, String typeString,
			String fve) {
		if (fve == null)
			return;
		Object value = fve;
		Method method = null;
		String methodName = toSetterName(fieldName);
		try {
			Class<?> clazz = obj.getClass();
			if ("Integer".equals(typeString)) {
				value = Integer.valueOf(fve);
				method = clazz.getMethod(methodName, Integer.class);
			} else if ("int".equals(typeString)) {
				method = clazz.getMethod(methodName, int.class);
				value = Integer.valueOf(fve).intValue();
			} else if ("Double".equals(typeString)) {
				method = clazz.getMethod(methodName, Double.class);
				value = Double.valueOf(fve);
			} else if ("double".equals(typeString)) {
				method = clazz.getMethod(methodName, double.class);
				value = Double.valueOf(fve).doubleValue();
			} else if ("Float".equals(typeString)) {
				method = clazz.getMethod(methodName, Float.class);
				value = Float.valueOf(fve);
			} else if ("float".equals(typeString)) {
				method = clazz.getMethod(methodName, float.class);
				value = Float.valueOf(fve).floatValue();
			} else if ("Long".equals(typeString)) {
				method = clazz.getMethod(methodName, Long.class);
				value = Long.valueOf(fve);
			} else if ("long".equals(typeString)) {
				method = clazz.getMethod(methodName, long.class);
				value = Long.valueOf(fve).longValue();
			} else if ("String".equals(typeString)) {
				method = clazz.getMethod(methodName, String.class);
			} else if ("boolean".equals(typeString)) {
				method = clazz.getMethod(methodName, boolean.class);
				value = Boolean.valueOf(fve).booleanValue();
			} else if ("Boolean".equals(typeString)) {
				method = clazz.getMethod(methodName, Boolean.class);
				value = Boolean.valueOf(fve);
			} else {
				fve = null;
				value = null;
			}

			if (method != null) {
				method.invoke(obj, value);
			}
		} catch (Exception e) {
			Log.e("XmlHandler.setData", e.toString());
		}
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		String value = new String(ch, start, length);
		buffer.append(value);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		Integer count = elementCounts.get(localName);
		// An end tag with no counted start is filed under occurrence 1.
		if (count == null) {
			elementCounts.put(localName, 1);
		}
		String key = String.valueOf(elementCounts.get(localName)) + localName;
		String value = buffer.toString();
		values.put(key, value);
	}

	public Map<String, String> getValues() {
		return values;
	}

	private String toSetterName(String fieldName) {
		String setterName = null;
		if (fieldName != null) {
			// Only the first letter is upper-cased, and fieldName must be non-empty.
			String firstLetter = fieldName.substring(0, 1);
			String otherLetter = fieldName.substring(1, fieldName.length());
			setterName = "set" + firstLetter.toUpperCase() + otherLetter;
		}
		return setterName;
	}

	public void putMapping(String name, String type) {
		this.fieldMappings.put(name, type);
	}

	public <T> List<T> parseList(Class<T> clazz, String itemName,
			ItemCallback<T> callback) {
		List<T> result = new ArrayList<T>();
		Integer count = elementCounts.get(itemName);
		if (count != null) {
			// Each mapped key is read from its i-th occurrence in the whole document, which lines
			// up with item i only if every item has exactly one such element.
			for (int i = 1; i <= count; i++) {
				try {
					// Items whose class cannot be instantiated are skipped silently. onItem gets
					// the 1-based index before the item is added.
					T t = clazz.newInstance();
					for (String str : fieldMappings.keySet().toArray(
							new String[] {})) {
						String value = values.get(i + str);
						String[] infos = fieldMappings.get(str).split(":");
						setField(t, infos[0], infos[1], value);
					}
					if (callback != null) {
						callback.onItem(t, i, count);
					}
					result.add(t);
				} catch (IllegalAccessException e) {
				} catch (InstantiationException e) {
				}
			}
			// Runs only when itemName occurred at least once; otherwise the list is empty and
			// onFinished is never called.
			if (callback != null) {
				callback.onFinished();
			}
		}
		return result;
	}

	public String getValue(int index, String name) {
		return values.get(index + name);
	}

	public String getValue(int generateIndex, String sorted, String lenght) {
		return values.get(generateIndex + sorted + "." + lenght);
	}

	@Override
	public void endDocument() throws SAXException {
		buffer = null;
	}

	public <T> T parseObject(Class<T> clazz) {
		T t = null;
		try {
			t = clazz.newInstance();
			for (String str : fieldMappings.keySet().toArray(new String[] {})) {
				// Reads occurrence 1 of each key, and returns null if instantiation fails.
				String value = values.get(1 + str);
				String[] infos = fieldMappings.get(str).split(":");
				setField(t, infos[0], infos[1], value);
			}
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		}
		return t;
	}

	public void clearMappings() {
		fieldMappings.clear();
	}

	/**
	 * After this, any further parse or lookup throws NullPointerException.
	 */
	public void release() {
		values = null;
		fieldMappings = null;
		elementCounts = null;
	}
}

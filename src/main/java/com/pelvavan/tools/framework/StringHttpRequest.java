package com.pelvavan.tools.framework;

import android.content.Context;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

/**
 * 文本请求：返回的内容按 UTF-8 读成字符串
 */
public class StringHttpRequest extends BaseSimpleHttpRequest<String> {

	public StringHttpRequest(Context context) throws NetworkNotAvaliableException {
		super(context);
	}

	/**
	 * 没有取到内容（非 200 响应）时返回 null
	 */
	@Override
	protected String parseEntity(HttpEntity entity) {
		if (entity == null) {
			return null;
		}
		try {
			return EntityUtils.toString(entity, "UTF-8");
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}

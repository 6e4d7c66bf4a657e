package com.welnelin.api.entity;

import java.io.Serializable;

import org.json.JSONException;

/**
 * 序列化对象的标准实体
 *
 */
public interface JSONEntity<T> extends Serializable{
	
	/**
	 * 序列化对象
	 * @param object
	 * @throws JSONException
	 */
	public void serialize(T object) throws JSONException;
	
}

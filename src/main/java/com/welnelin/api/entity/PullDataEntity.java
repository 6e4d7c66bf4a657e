package com.welnelin.api.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取同步数据的一页：服务器时间、页号、页数和本页的实体列表。
 * 构造时传入的实体只作样板，每个元素用它的类新建一个实例来解析。
 */
public class PullDataEntity<T extends SyncEntity> implements JSONEntity<JSONObject> {

	private static final long serialVersionUID = -2890377413367437312L;

	private T mPrototype;
	private long time;
	private int page;
	private int count;
	private List<T> data;

	public PullDataEntity(T prototype) {
		mPrototype = prototype;
	}

	public long getTime() {
		return time;
	}

	public int getPage() {
		return page;
	}

	public int getCount() {
		return count;
	}

	public List<T> getData() {
		return data;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void serialize(JSONObject jsonObj) throws JSONException {
		time = jsonObj.getLong("time");
		page = jsonObj.getInt("page");
		count = jsonObj.getInt("count");
		data = null;
		if (!jsonObj.isNull(JSONEntityProperty.JSON_KEY_DATA)) {
			JSONArray array = jsonObj.getJSONArray(JSONEntityProperty.JSON_KEY_DATA);
			data = new ArrayList<T>();
			for (int i = 0; i < array.length(); i++) {
				T entity;
				try {
					entity = (T) mPrototype.getClass().newInstance();
				} catch (Exception e) {
					throw new JSONException(e.toString());
				}
				entity.serialize(array.getJSONObject(i));
				data.add(entity);
			}
		}
	}

}

/*
 * Holds one account book as a plain model that can be converted to and from JSON, and takes part
 * in the sync flows through SyncInfoEntity. fromJSON fills an existing instance from a JSON object
 * and returns it for chaining, while toJSON writes the fields back out. Identity is by local id
 * only, and allAccountBook builds a pseudo book with id 0 and a name taken from resources.
 */
package com.pelvavan.tools.welnelin.model;

import android.content.Context;

import com.pelvavan.tools.welnelin.R;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class AccountBook implements SyncInfoEntity {

	private static final long serialVersionUID = -4642573688756968149L;

	public static final int TYPE_DEFAULT = 0;

	public static final int TYPE_NORMAL = 1;

	private String uid;

	private List<AccountRecord> accountsList;

	private long id;

	private String name;

	private long createAt;

	/**
	 * Defaults to TYPE_NORMAL, so every constructor except the name-and-type one produces a normal
	 * book until setType or fromJSON changes it.
	 */
	private int type = TYPE_NORMAL;

	private int rgbColor;
	
	public AccountBook() {
	}

	public AccountBook(long id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public AccountBook(long id) {
		super();
		this.setId(id);
	}

	public AccountBook(String name, int type) {
		super();
		this.setName(name);
		this.setType(type);
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public List<AccountRecord> getAccountsList() {
		return accountsList;
	}

	public void setAccountsList(List<AccountRecord> accountsList) {
		this.accountsList = accountsList;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getCreateAt() {
		return createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getProcessInfo() {
		// Sync progress shows the book by its name, the same text that toString returns.
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public void toXML(XmlSerializer serializer) throws IOException {
	}

	@Override
	public boolean setPropertyFromXML(String tag, String value) {
		return false;
	}

	public int getRgbColor() {
        return rgbColor;
    }

    public void setRgbColor(int rgbColor) {
        this.rgbColor = rgbColor;
    }

    @Override
	public int getSyncAction() {
		return syncAction;
	}

	@Override
	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}

    private int syncAction;
    
	private int dataType;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, so two books with different names but the same id are equal, and
        // any book with id 0 equals the allAccountBook entry.
        return o instanceof AccountBook
                && this.getId() == ((AccountBook) o).getId();
    }
    
    public static AccountBook allAccountBook(Context context) {
        // A new pseudo book is built on each call with id 0 and a name read through the Context,
        // so the name follows the app's current resources.
        return new AccountBook(0, context.getString(R.string.text_all_account_book));
    }

	public AccountBook fromJSON(JSONObject jsonObject){
		// A null argument leaves the book unchanged. Each key is copied only when present and not
		// JSON null, so missing keys keep their current values. A JSONException stops the
		// remaining keys from being read: for example, "type":"x" leaves uid and rgbColor unread,
		// while id, name and createAt are already set.
		if(jsonObject != null){
			try {
				if(!jsonObject.isNull("id")){
					this.setId(jsonObject.getLong("id"));
				}
				
				if(!jsonObject.isNull("name")){
					this.setName(jsonObject.getString("name"));
				}
				
				if(!jsonObject.isNull("createAt")){
					this.setCreateAt(jsonObject.getLong("createAt"));
				}
				
				if(!jsonObject.isNull("type")){
					this.setType(jsonObject.getInt("type"));
				}
				
				if(!jsonObject.isNull("uid")){
					this.setUid(jsonObject.getString("uid"));
				}
				
				if(!jsonObject.isNull("rgbColor")){
					this.setRgbColor(jsonObject.getInt("rgbColor"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return this;
	}
	
	public JSONObject toJSON() {
		JSONObject jsonObject = new JSONObject();
		
		try {
			// Android's org.json removes the key when put receives a null value, so a null name or
			// uid is left out of the result rather than written as null.
			jsonObject.put("id", this.getId());
			jsonObject.put("name", this.getName());
			jsonObject.put("createAt", this.getCreateAt());
			jsonObject.put("type", this.getType());
			jsonObject.put("uid", this.getUid());
			jsonObject.put("dataType", dataType);
			jsonObject.put("rgbColor", this.getRgbColor());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject;
	}
}

/*
 * Holds the wallet owner's name and sex and stores them in ConfigManager under two fixed keys.
 * load returns null unless a name is stored, so the name acts as the marker that an owner exists.
 * When a name is present but no sex is stored, sex defaults to BOY.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.framework.ConfigManager;

import java.io.Serializable;

/**
 * 财库所有者
 */
public class Owner implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String NAME_KEY = "name_key";
	private static final String SEX_KEY = "sex_key";

	public static final int BOY = 0;
	public static final int GIRL = 1;

	private String name;
	private int sex=BOY;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
	
	public void save(Context context){
		ConfigManager cm = ConfigManager.getInstance(context);
		cm.setValue(NAME_KEY, name);
		cm.setValue(SEX_KEY, sex);
	}
	
	public static Owner load(Context context){
		ConfigManager cm = ConfigManager.getInstance(context);
		// A null default separates a missing name key from any stored name.
		String name = cm.getValue(NAME_KEY, null);
		Owner owner = null;
		if(name != null){
			owner = new Owner();
			owner.setName(name);
			owner.setSex(cm.getValue(SEX_KEY, BOY));
		}
		return owner;
	}

}

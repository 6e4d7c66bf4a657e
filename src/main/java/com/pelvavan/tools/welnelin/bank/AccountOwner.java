/*
 * Holds an account holder's name and sex code, copies it field by field, and persists it in shared
 * preferences under two fixed keys; load rebuilds an owner only when a name was saved.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.framework.PreferenceHelper;

import java.io.Serializable;

public class AccountOwner implements Serializable {

	public static final int SEX_MALE = 0;
	public static final int SEX_FEMALE = 1;
	public static final int SEX_UNKNOWN = 2;

	private static final String NAME_KEY = "name_key";
	private static final String SEX_KEY = "sex_key";

    /**
     * 序列化ID号
     */
    private static final long serialVersionUID = 1L;

    @Override
    public Object clone()  throws CloneNotSupportedException
    {
        return this.copy();
    }

    /**
     * 用户名
     */
	private String name;
    /**
     * 用户性别。
     * SEX_MALE : 男
     * SEX_FEMALE : 女
     */
    private int sex = SEX_MALE;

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

	public void save(Context context) {
		PreferenceHelper prefs = PreferenceHelper.create(context);
		prefs.putString(NAME_KEY, name);
		prefs.putInt(SEX_KEY, sex);
	}

	/**
	 * Returns null when no name is stored, so a saved owner is recognised by its name alone; a
	 * missing sex value falls back to SEX_MALE.
	 */
	public static AccountOwner load(Context context) {
		PreferenceHelper prefs = PreferenceHelper.create(context);
		String name = prefs.getString(NAME_KEY, (String)null);
		if (name != null) {
			AccountOwner owner = new AccountOwner();
			owner.setName(name);
			owner.setSex(prefs.getInt(SEX_KEY, SEX_MALE));
			return owner;
		}
		return null;
	}

    /**
     * Builds a new instance with the same name and sex; clone delegates here, so the declared
     * CloneNotSupportedException is not thrown.
     */
    public AccountOwner copy()
    {
        AccountOwner user = new AccountOwner();
        user.setName(name);
        user.setSex(sex);
        return user;
    }
}

package com.pelvavan.tools.welnelin.model;

/**
 * 界面语言：名称、语言代码、国家代码和旗帜图标
 */
public class Language {

	private String langName;

	private String langCode;

	private String countryCode;

	private int flag;

	public String getLangName() {
		return langName;
	}

	public void setLangName(String langName) {
		this.langName = langName;
	}

	public String getLangCode() {
		return langCode;
	}

	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * 语言代码和国家代码相同即为同一语言
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Language)) {
			return false;
		}
		Language other = (Language) o;
		return String.valueOf(langCode).equalsIgnoreCase(String.valueOf(other.langCode))
				&& String.valueOf(countryCode).equalsIgnoreCase(String.valueOf(other.countryCode));
	}

	@Override
	public int hashCode() {
		return String.valueOf(langCode).toLowerCase().hashCode();
	}
}

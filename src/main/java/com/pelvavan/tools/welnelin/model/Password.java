package com.pelvavan.tools.welnelin.model;

/**
 * 本地密码表的一行，按 type 区分（0 数字密码、2 令牌、3 密保问题……），
 * 密保问题和答案存于 question、anwser。
 */
public class Password {

	private long id;

	private String account;

	private String value;

	private int type;

	private String extra;

	private String question;

	private String anwser;

	public Password() {
	}

	public Password(String account, String value, int type, String extra) {
		this.account = account;
		this.value = value;
		this.type = type;
		this.extra = extra;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnwser() {
		return anwser;
	}

	public void setAnwser(String anwser) {
		this.anwser = anwser;
	}

	/**
	 * 同类型同值即同一密码（校验密码时与输入比较）
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Password)) {
			return false;
		}
		Password other = (Password) o;
		return type == other.type && (value == null ? other.value == null : value.equals(other.value));
	}

	@Override
	public int hashCode() {
		return type * 31 + (value == null ? 0 : value.hashCode());
	}
}

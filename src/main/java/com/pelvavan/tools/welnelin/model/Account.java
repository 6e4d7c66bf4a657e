package com.pelvavan.tools.welnelin.model;

import static com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils.writeText;

import com.pelvavan.tools.welnelin.logic.backup.xml.BackupXmlTags;
import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

/**
 * 资金账户（现金、银行卡、信用卡、支付宝……），对应 account 表的一行；
 * 在备份中写成一个 Account 元素，嵌在周期账目里时以 JSON 保存。
 */
public class Account implements SyncInfoEntity {

	private static final long serialVersionUID = 2466094373001963213L;

	private long id;

	/**
	 * 全局唯一标识（general_id 列）
	 */
	private String uid;

	/**
	 * 账户名称（name 列）
	 */
	private String alias;

	/**
	 * 账户类型：0 现金、1 银行卡、2 信用卡……
	 */
	private int type;

	private double balance;

	/**
	 * 币种符号
	 */
	private String currency;

	/**
	 * 1 为默认账户
	 */
	private int state;

	private String remark;

	private boolean warnEnabled;

	private double warnBalance;

	private int bankId;

	private boolean enabled = true;

	/**
	 * 卡号尾号
	 */
	private String tailNumber;

	/**
	 * 排序位置（同步时使用）
	 */
	private int orderBy;

	private int syncAction;

	public Account() {
	}

	/**
	 * 只带唯一标识的账户，用于恢复时按 uid 关联
	 */
	public Account(String uid) {
		this.uid = uid;
	}

	public Account(String alias, int type, int state, String currency) {
		this.alias = alias;
		this.type = type;
		this.state = state;
		this.currency = currency;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isWarnEnabled() {
		return warnEnabled;
	}

	public void setWarnEnabled(boolean warnEnabled) {
		this.warnEnabled = warnEnabled;
	}

	public double getWarnBalance() {
		return warnBalance;
	}

	public void setWarnBalance(double warnBalance) {
		this.warnBalance = warnBalance;
	}

	public int getBankId() {
		return bankId;
	}

	public void setBankId(int bankId) {
		this.bankId = bankId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getTailNumber() {
		return tailNumber;
	}

	public void setTailNumber(String tailNumber) {
		this.tailNumber = tailNumber;
	}

	public int getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}

	@Override
	public int getSyncAction() {
		return syncAction;
	}

	@Override
	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}

	@Override
	public String getProcessInfo() {
		return alias;
	}

	/**
	 * 下拉列表中显示账户名称
	 */
	@Override
	public String toString() {
		return alias;
	}

	@Override
	public void toXML(XmlSerializer serializer) throws IOException {
		serializer.startTag("", BackupXmlTags.ACCOUNT);
		XmlUtils.writeTag(serializer, BackupXmlTags.ACCOUNT_NAME, alias);
		writeText(serializer, BackupXmlTags.ACCOUNT_BALANCE, String.valueOf(balance));
		writeText(serializer, BackupXmlTags.ACCOUNT_TYPE, String.valueOf(type));
		writeText(serializer, BackupXmlTags.ACCOUNT_CURRENCY, currency);
		writeText(serializer, BackupXmlTags.ACCOUNT_GENERAL_ID, uid);
		writeText(serializer, BackupXmlTags.ACCOUNT_STATE, String.valueOf(state));
		XmlUtils.writeTag(serializer, BackupXmlTags.REMARK, remark);
		writeText(serializer, BackupXmlTags.WARN_BALANCE, String.valueOf(warnBalance));
		writeText(serializer, BackupXmlTags.IS_WARN_ENABLED, warnEnabled ? "1" : "0");
		writeText(serializer, BackupXmlTags.BANK_ID, String.valueOf(bankId));
		writeText(serializer, BackupXmlTags.ENABLE, enabled ? "1" : "0");
		writeText(serializer, BackupXmlTags.TAIL_NUMBER, tailNumber);
		serializer.endTag("", BackupXmlTags.ACCOUNT);
	}

	/**
	 * 按标签设置一个属性；数字解析失败时保留原值。只有 Account 结束标签返回 true。
	 */
	@Override
	public boolean setPropertyFromXML(String key, String value) {
		try {
			if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_NAME)) {
				setAlias(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_BALANCE)) {
				setBalance(Double.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_TYPE)) {
				setType(Integer.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_CURRENCY)) {
				setCurrency(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_GENERAL_ID)) {
				setUid(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_STATE)) {
				setState(Integer.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.REMARK)) {
				setRemark(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.WARN_BALANCE)) {
				setWarnBalance(Double.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.IS_WARN_ENABLED)) {
				setWarnEnabled("1".equals(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.BANK_ID)) {
				setBankId(Integer.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.ENABLE)) {
				setEnabled("1".equals(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.TAIL_NUMBER)) {
				setTailNumber(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT)) {
				return true;
			}
		} catch (NumberFormatException e) {
			// 保留原值
		}
		return false;
	}

	/**
	 * 只覆盖 JSON 中存在且非空的键
	 */
	public Account fromJSON(JSONObject json) {
		if (json != null) {
			try {
				if (!json.isNull("id")) {
					setId(json.getLong("id"));
				}
				if (!json.isNull("uid")) {
					setUid(json.getString("uid"));
				}
				if (!json.isNull("alias")) {
					setAlias(json.getString("alias"));
				}
				if (!json.isNull("type")) {
					setType(json.getInt("type"));
				}
				if (!json.isNull("balance")) {
					setBalance(json.getDouble("balance"));
				}
				if (!json.isNull("currency")) {
					setCurrency(json.getString("currency"));
				}
				if (!json.isNull("state")) {
					setState(json.getInt("state"));
				}
				if (!json.isNull("remark")) {
					setRemark(json.getString("remark"));
				}
				if (!json.isNull("warnEnabled")) {
					setWarnEnabled(json.getBoolean("warnEnabled"));
				}
				if (!json.isNull("warnBalance")) {
					setWarnBalance(json.getDouble("warnBalance"));
				}
				if (!json.isNull("bankId")) {
					setBankId(json.getInt("bankId"));
				}
				if (!json.isNull("enabled")) {
					setEnabled(json.getBoolean("enabled"));
				}
				if (!json.isNull("tailNumber")) {
					setTailNumber(json.getString("tailNumber"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", id);
			json.put("uid", uid);
			json.put("alias", alias);
			json.put("type", type);
			json.put("balance", balance);
			json.put("currency", currency);
			json.put("state", state);
			json.put("remark", remark);
			json.put("warnEnabled", warnEnabled);
			json.put("warnBalance", warnBalance);
			json.put("bankId", bankId);
			json.put("enabled", enabled);
			json.put("tailNumber", tailNumber);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}

package com.pelvavan.tools.welnelin.model;

import static com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils.writeText;

import com.brivino.location.AddressInfo;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupXmlTags;
import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * 一笔收支记录（user_accounts 表的一行）：名称即分类名，金额、类型、发生时间、
 * 所属账本、账户、地点和图片；在备份中写成 List 里的一个 Accounts 元素。
 */
public class AccountRecord implements SyncInfoEntity {

	private static final long serialVersionUID = -3128412592460950733L;

	private long id;

	private String uid;

	/**
	 * 名称（与分类名相同）
	 */
	private String name;

	/**
	 * 备注
	 */
	private String gain;

	/**
	 * 恢复旧备份时，备注是否为 Base64 编码
	 */
	private boolean gainEncoded;

	private double money;

	/**
	 * 账务类型：0 支出、1 收入……
	 */
	private int type;

	private int state;

	private long createAt;

	private long updateAt;

	private long occurAt;

	private long accountBookId;

	private String currencySign;

	private Account account;

	private Category category;

	/**
	 * 交易地点
	 */
	private Place place;

	/**
	 * 旧版的地址信息
	 */
	private AddressInfo address;

	/**
	 * 所属小金库
	 */
	private String workingFundUid;

	/**
	 * 关联记录（如转账的另一半）
	 */
	private String refUid;

	private List<String> picList;

	private int syncAction;

	private String thirdDataId;

	private int thirdDataType;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGain() {
		return gain;
	}

	public void setGain(String gain) {
		this.gain = gain;
	}

	public boolean isGainEncoded() {
		return gainEncoded;
	}

	public void setGainEncoded(boolean gainEncoded) {
		this.gainEncoded = gainEncoded;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public long getCreateAt() {
		return createAt;
	}

	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}

	public long getUpdateAt() {
		return updateAt;
	}

	public void setUpdateAt(long updateAt) {
		this.updateAt = updateAt;
	}

	public long getOccurAt() {
		return occurAt;
	}

	public void setOccurAt(long occurAt) {
		this.occurAt = occurAt;
	}

	public long getAccountBookId() {
		return accountBookId;
	}

	public void setAccountBookId(long accountBookId) {
		this.accountBookId = accountBookId;
	}

	public String getCurrencySign() {
		return currencySign;
	}

	public void setCurrencySign(String currencySign) {
		this.currencySign = currencySign;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public Category getCategory() {
		return category;
	}

	public void setCategory(Category category) {
		this.category = category;
	}

	public Place getPlace() {
		return place;
	}

	public void setPlace(Place place) {
		this.place = place;
	}

	public AddressInfo getAddress() {
		return address;
	}

	public void setAddress(AddressInfo address) {
		this.address = address;
	}

	public String getWorkingFundUid() {
		return workingFundUid;
	}

	public void setWorkingFundUid(String workingFundUid) {
		this.workingFundUid = workingFundUid;
	}

	public String getRefUid() {
		return refUid;
	}

	public void setRefUid(String refUid) {
		this.refUid = refUid;
	}

	public List<String> getPicList() {
		return picList;
	}

	public void setPicList(List<String> picList) {
		this.picList = picList;
	}

	@Override
	public int getSyncAction() {
		return syncAction;
	}

	@Override
	public void setSyncAction(int syncAction) {
		this.syncAction = syncAction;
	}

	public String getThirdDataId() {
		return thirdDataId;
	}

	public void setThirdDataId(String thirdDataId) {
		this.thirdDataId = thirdDataId;
	}

	public int getThirdDataType() {
		return thirdDataType;
	}

	public void setThirdDataType(int thirdDataType) {
		this.thirdDataType = thirdDataType;
	}

	/**
	 * 两条记录属于同一个账本
	 */
	public boolean isSameAccountBook(AccountRecord other) {
		return other != null && other.getAccountBookId() == accountBookId;
	}

	/**
	 * 复制另一条记录的全部内容（含 id），用于列表中原地刷新
	 */
	public void copyFrom(AccountRecord other) {
		if (other == null) {
			return;
		}
		id = other.id;
		uid = other.uid;
		name = other.name;
		gain = other.gain;
		gainEncoded = other.gainEncoded;
		money = other.money;
		type = other.type;
		state = other.state;
		createAt = other.createAt;
		updateAt = other.updateAt;
		occurAt = other.occurAt;
		accountBookId = other.accountBookId;
		currencySign = other.currencySign;
		account = other.account;
		category = other.category;
		place = other.place;
		address = other.address;
		workingFundUid = other.workingFundUid;
		refUid = other.refUid;
		picList = other.picList;
		syncAction = other.syncAction;
		thirdDataId = other.thirdDataId;
		thirdDataType = other.thirdDataType;
	}

	/**
	 * 还原旧备份中以 Base64 编码的备注
	 */
	public static String decodeGain(String gain) {
		return XmlUtils.decode(gain);
	}

	@Override
	public String getProcessInfo() {
		return name;
	}

	/**
	 * 同一条记录（id 相同）即相等，列表按此移除或查找
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof AccountRecord && ((AccountRecord) o).getId() == id;
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32));
	}

	@Override
	public void toXML(XmlSerializer serializer) throws IOException {
		serializer.startTag("", BackupXmlTags.ACCOUNTS);
		writeText(serializer, BackupXmlTags.ACCOUNT_RECORD_UID, uid);
		writeText(serializer, BackupXmlTags.NAME, name);
		XmlUtils.writeTag(serializer, BackupXmlTags.GAIN, gain);
		writeText(serializer, BackupXmlTags.MONEY, String.valueOf(money));
		writeText(serializer, BackupXmlTags.TYPE, String.valueOf(type));
		writeText(serializer, BackupXmlTags.STATE, String.valueOf(state));
		writeText(serializer, BackupXmlTags.CREATE_AT, String.valueOf(createAt));
		writeText(serializer, BackupXmlTags.OCCUR_AT, String.valueOf(occurAt));
		writeText(serializer, BackupXmlTags.CURRENCY, currencySign);
		if (account != null) {
			writeText(serializer, BackupXmlTags.ACCOUNT_GENERAL_ID, account.getUid());
		}
		if (category != null) {
			writeText(serializer, BackupXmlTags.CATEGORY_GENERAL_ID, category.getUid());
		}
		if (place != null) {
			writeText(serializer, BackupXmlTags.ADDRESS, place.getName());
			writeText(serializer, BackupXmlTags.ADDRESS_LAST_USE_TIME, String.valueOf(place.getLastUseTime()));
		}
		if (workingFundUid != null) {
			writeText(serializer, "WorkingFundUid", workingFundUid);
		}
		if (refUid != null) {
			writeText(serializer, "RefUid", refUid);
		}
		if (picList != null) {
			for (String pic : picList) {
				writeText(serializer, BackupXmlTags.PIC, pic);
			}
		}
		serializer.endTag("", BackupXmlTags.ACCOUNTS);
	}

	/**
	 * 按标签设置一个属性；数字解析失败时保留原值。只有 Accounts 结束标签返回 true。
	 */
	@Override
	public boolean setPropertyFromXML(String key, String value) {
		try {
			if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_RECORD_UID)) {
				setUid(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.NAME)) {
				setName(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.GAIN)) {
				setGain(gainEncoded ? decodeGain(value) : value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.MONEY)) {
				setMoney(Double.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.TYPE)) {
				setType(Integer.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.STATE)) {
				setState(Integer.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.CREATE_AT)) {
				setCreateAt(Long.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.OCCUR_AT)) {
				setOccurAt(Long.valueOf(value));
			} else if (key.equalsIgnoreCase(BackupXmlTags.CURRENCY)) {
				setCurrencySign(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNT_GENERAL_ID)) {
				if (account == null) {
					account = new Account();
				}
				account.setUid(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.CATEGORY_GENERAL_ID)) {
				Category c = new Category();
				c.setUid(value);
				c.setName(name);
				setCategory(c);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ADDRESS)) {
				if (place == null) {
					place = new Place();
				}
				place.setName(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ADDRESS_LAST_USE_TIME)) {
				if (place == null) {
					place = new Place();
				}
				place.setLastUseTime(Long.valueOf(value));
			} else if (key.equalsIgnoreCase("WorkingFundUid")) {
				setWorkingFundUid(value);
			} else if (key.equalsIgnoreCase("RefUid")) {
				setRefUid(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.PIC)) {
				if (picList == null) {
					picList = new ArrayList<String>();
				}
				picList.add(value);
			} else if (key.equalsIgnoreCase(BackupXmlTags.ACCOUNTS)) {
				return true;
			}
		} catch (NumberFormatException e) {
			// 保留原值
		}
		return false;
	}
}

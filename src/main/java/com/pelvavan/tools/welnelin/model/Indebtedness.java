/*
 * A recurring bookkeeping entry built on CyclicTask. It pairs an amount, record type, category,
 * account and account book with the inherited loop schedule, and converts between several forms.
 * copyFrom fills it from an AccountRecord. fromJSON and toJSON move it through org.json, with
 * account and book nested as full objects. toXML writes one "Inde" element, and setPropertyFromXML
 * reads that element back one child tag per call; in XML, account and book travel only as uids.
 * The JSON and XML key sets differ, so a round trip through one form does not restore every field
 * the other carries.
 */
package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.cyclictask.util.Utils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

/**
 * 周期账目
 */
public class Indebtedness extends CyclicTask implements XmlSerializable{
	private static final long serialVersionUID = -2195022234910710343L;
	private long id;
	private long startAt;// 开始日期
	private String gain;// 摘要
	private Account account;// 账户
	private double money;
	private int accountRecordType;// 账务类型
	private int method;
	/**
	 * New entries start enabled. Only the XML form stores this flag, so an object rebuilt from
	 * JSON keeps true unless it is set afterwards.
	 */
	private boolean isEnabled=true;

	/**
	 * Still written to and read from JSON, but absent from the XML form.
	 */
	@Deprecated
	private int timeUnit;

	private String categoryName;//类别名称
	private String categoryUUID;
	private AccountBook accountBook;

	public Indebtedness() {
		super();
	}

	/**
	 * Sets the loop type and gap list through the CyclicTask setters; id, startAt, account and
	 * book keep their defaults (0 or null).
	 */
	public Indebtedness(String categoryName, int type, double money,
			List<Long> loopGapList) {
		super();
		setCategoryName(categoryName);
		setLoopType(type);
		setMoney(money);
		setLoopGapList(loopGapList);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getStartAt() {
		return startAt;
	}

	public void setStartAt(long startAt) {
		this.startAt = startAt;
	}

	public String getGain() {
		return gain;
	}

	public void setGain(String gain) {
		this.gain = gain;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryUUID() {
		return categoryUUID;
	}

	public void setCategoryUUID(String categoryUUID) {
		this.categoryUUID = categoryUUID;
	}

	public AccountBook getAccountBook() {
		return accountBook;
	}

	public void setAccountBook(AccountBook accountBook) {
		this.accountBook = accountBook;
	}

	public Account getAccount() {
		return account;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getAccountRecordType() {
		return accountRecordType;
	}

	public void setAccountRecordType(int accountRecordType) {
		this.accountRecordType = accountRecordType;
	}

	public int getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(int timeUnit) {
		this.timeUnit = timeUnit;
	}

	/**
	 * The category name doubles as the task's process info, and toJSON writes it again under
	 * "processInfo".
	 */
	@Override
	public String getProcessInfo() {
		return categoryName;
	}

	public int getMethod() {
		return method;
	}

	public void setMethod(int method) {
		this.method = method;
	}
	
	public boolean isEnabled() {
		return isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * A null record leaves this object untouched. The account book is a new AccountBook built from
	 * the record's book id rather than the record's own object. categoryUUID keeps its old value
	 * when the record has no category. Schedule fields from CyclicTask are not changed.
	 */
	public void copyFrom(AccountRecord accountRecord) {
		if (accountRecord != null) {
			setAccount(accountRecord.getAccount());
			setAccountBook(new AccountBook(accountRecord.getAccountBookId()));
			setAccountRecordType(accountRecord.getType());
			setCategoryName(accountRecord.getName());
			if(accountRecord.getCategory()!=null){
				setCategoryUUID(accountRecord.getCategory().getUid());
			}
			setGain(accountRecord.getGain());
			setMoney(accountRecord.getMoney());
		}
	}

	// ///////////////////////////////<< JSON Method///////////////////////////
	public Indebtedness fromJSON(JSONObject obj) {
		// Each key is applied only when it is present and non-null, so absent keys keep the
		// current values. A JSONException, for example text where a number is expected, is printed
		// and skips every later key, leaving a partly filled object. Returns this so calls can be
		// chained.
		if (obj != null) {
			try {
				if (!obj.isNull("id")) {
					this.setId(obj.getLong("id"));
				}
				if (!obj.isNull("startAt")) {
					this.setStartAt(obj.getLong("startAt"));
				}
				if (!obj.isNull("gain")) {
					this.setGain(obj.getString("gain"));
				}
				if (!obj.isNull("money")) {
					setMoney(obj.getDouble("money"));
				}
				if (!obj.isNull("categoryName")) {
					this.setCategoryName(obj.getString("categoryName"));
				}
				if (!obj.isNull("categoryUUID")) {
					this.setCategoryUUID(obj.getString("categoryUUID"));
				}
				if (!obj.isNull("accordingTime")) {
					this.setAccordingTime(obj.getLong("accordingTime"));
				}
				if (!obj.isNull("loopSize")) {
					this.setLoopSize(obj.getInt("loopSize"));
				}
				if (!obj.isNull("loopType")) {
					this.setLoopType(obj.getInt("loopType"));
				}
				if (!obj.isNull("method")) {
					this.setMethod(obj.getInt("method"));
				}
				if (!obj.isNull("timeUnit")) {
					this.setTimeUnit(obj.getInt("timeUnit"));
				}
				if (!obj.isNull("accountRecordType")) {
					this.setAccountRecordType(obj.getInt("accountRecordType"));
				}
				// Nested book and account are rebuilt as fresh objects through their own fromJSON
				// rather than merged into existing ones.
				if (!obj.isNull("accountBook")) {
					AccountBook accountBook = new AccountBook();
					accountBook.fromJSON(obj.getJSONObject("accountBook"));
					this.setAccountBook(accountBook);
				}
				if (!obj.isNull("account")) {
					Account account = new Account();
					account.fromJSON(obj.getJSONObject("account"));
					this.setAccount(account);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return this;
	}

	/**
	 * org.json drops a key whose value is null, so a null gain, categoryName or categoryUUID is
	 * simply absent from the output; fromJSON then leaves that field as it was. JSON errors are
	 * printed and the partly built object is still returned.
	 */
	public JSONObject toJSON() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", getId());
			json.put("startAt", getStartAt());
			json.put("gain", getGain());
			json.put("categoryName", getCategoryName());
			json.put("categoryUUID", getCategoryUUID());
			json.put("accordingTime", getAccordingTime());
			// The gap list is written as a JSON array, but fromJSON does not read loopGapList,
			// alarmTime, baseTimeMillis or processInfo back.
			JSONArray gapArray=new JSONArray(getLoopGapList());
			json.put("loopGapList", gapArray);
			json.put("alarmTime", getAlarmTime());
			json.put("baseTimeMillis", getBaseTimeMillis());
			json.put("loopSize", getLoopSize());
			json.put("loopType", getLoopType());
			json.put("method", getMethod());
			json.put("money", getMoney());
			json.put("processInfo", getProcessInfo());
			json.put("timeUnit", getTimeUnit());
			json.put("accountRecordType", getAccountRecordType());
			if (getAccountBook() != null) {
				json.put("accountBook", getAccountBook().toJSON());
			}
			if (getAccount() != null) {
				json.put("account", getAccount().toJSON());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	// ///////////////////////////////>> JSON Method///////////////////////////

	// ///////////////////////////////<< XML Method/////////////////////////
	@Override
	public void toXML(XmlSerializer xml) throws IOException{
		// A null serializer writes nothing. Tags come out in a fixed order, and the optional ones
		// (book, gain, category uuid, account, gap list) are skipped when null.
		if(xml!=null){
			xml.startTag("", "Inde");
			if(getAccountBook()!=null){
				xml.startTag("", "AccountBookUUID");
				// Only the book's uid is stored, so its other fields are not carried in XML.
				xml.text(getAccountBook().getUid());
				xml.endTag("", "AccountBookUUID");
			}
			if(gain!=null){
				xml.startTag("", "Gain");
				xml.text(getGain());
				xml.endTag("", "Gain");
			}
			xml.startTag("", "CategoryName");
			xml.text(getCategoryName());
			xml.endTag("", "CategoryName");
			xml.startTag("", "AccountRecordType");
			xml.text(getAccountRecordType()+"");
			xml.endTag("", "AccountRecordType");
			if(getCategoryUUID()!=null){
				xml.startTag("", "CategoryUuid");
				xml.text(getCategoryUUID());
				xml.endTag("", "CategoryUuid");
			}
			xml.startTag("", "Money");
			// Numbers are written in their Java string form (money 12.5 becomes "12.5") and parsed
			// back with Double.valueOf, Integer.valueOf or Long.valueOf.
			xml.text(getMoney()+"");
			xml.endTag("", "Money");
			xml.startTag("", "Type");
			xml.text(getLoopType()+"");
			xml.endTag("", "Type");
			xml.startTag("", "StartAt");
			xml.text(getStartAt()+"");
			xml.endTag("", "StartAt");
			if(getAccount()!=null){
				xml.startTag("", "AccountUuid");
				xml.text(getAccount().getUid());
				xml.endTag("", "AccountUuid");
			}
			if(getLoopGapList()!=null){
				xml.startTag("", "LoopGapList");
				// Encoded with Utils.getStringFromLongList and decoded with
				// Utils.getLongListFromString, so the two helpers must stay paired.
				xml.text(Utils.getStringFromLongList(getLoopGapList()));
				xml.endTag("", "LoopGapList");
			}
			xml.startTag("", "AccordingTime");
			xml.text(getAccordingTime()+"");
			xml.endTag("", "AccordingTime");
			xml.startTag("", "AlarmTime");
			xml.text(getAlarmTime()+"");
			xml.endTag("", "AlarmTime");
			xml.startTag("", "method");
			xml.text(getMethod()+"");
			xml.endTag("", "method");
			xml.startTag("", "LoopSize");
			xml.text(getLoopSize()+"");
			xml.endTag("", "LoopSize");
			xml.startTag("", "IsEnabled");
			// The flag is stored as "1" or "0" to match the check in setPropertyFromXML.
			xml.text(isEnabled()?"1":"0");
			xml.endTag("", "IsEnabled");
			xml.endTag("", "Inde");
		}
	}

	
	@Override
	public boolean setPropertyFromXML(String xmlTagName, String value) {
		if(xmlTagName.equalsIgnoreCase("AccountUuid")){
			// The Account created here holds only the uid read from the tag.
			setAccount(new Account(value));
		}else if(xmlTagName.equalsIgnoreCase("AccountRecordType")){
			setAccountRecordType(Integer.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("CategoryName")){
			setCategoryName(value);
		}else if(xmlTagName.equalsIgnoreCase("CategoryUuid")){
			setCategoryUUID(value);
		}else if(xmlTagName.equalsIgnoreCase("Gain")){
			setGain(value);
		}else if(xmlTagName.equalsIgnoreCase("Type")){
			setLoopType(Integer.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("Money")){
			setMoney(Double.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("method")){
			setMethod(Integer.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("AccordingTime")){
			setAccordingTime(Long.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("AlarmTime")){
			setAlarmTime(Long.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("StartAt")){
			setStartAt(Long.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("LoopGapList")){
			setLoopGapList(Utils.getLongListFromString(value));
		}else if(xmlTagName.equalsIgnoreCase("LoopSize")){
			setLoopSize(Integer.valueOf(value));
		}else if(xmlTagName.equalsIgnoreCase("IsEnabled")){
			// Any text other than exactly "1", including null, disables the entry.
			setEnabled("1".equals(value));
		}else if(xmlTagName.equalsIgnoreCase("AccountBookUUID")){
			// As with the account, only the book's uid is restored from XML.
			AccountBook ab=new AccountBook();
			ab.setUid(value);
			setAccountBook(ab);
		}else if(xmlTagName.equalsIgnoreCase("Inde")){
			return true;
		}
		return false;
	}
	// //////////////////////////// >> XML Method////////////////////////////


}

/*
 * Describes a recurring account entry: a record template (account, book, category, type, amount,
 * gain) plus the schedule inherited from CyclicTask (loop type, gap list, loop size, according and
 * alarm times). copyFrom fills the template from an existing AccountRecord. toJSON/fromJSON and
 * toXML/setPropertyFromXML move the entry to and from JSON and the XML backup format. On XML
 * restore a reader calls setPropertyFromXML once per child tag and stops when the closing Inde tag
 * returns true. syncAction carries the database sync state required by SyncInfoEntity.
 */
package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.cyclictask.util.CyclicTaskUtils;
import com.pelvavan.tools.cyclictask.model.CyclicTask;
import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class Recurrent extends CyclicTask implements SyncInfoEntity {

    private static final long serialVersionUID = -2195022234910710343L;

    /**
     * Allowed values for the method field; a new object has method 0, INDE_METHOD_TYPE_ADD,
     * because int fields start at zero.
     */
    public static final int INDE_METHOD_TYPE_ADD            = 0x00;

    public static final int INDE_METHOD_TYPE_ADD_AND_ALARM  = 0x01;

    public static final int INDE_METHOD_TYPE_ALARM          = 0x02;

    private long id;

    /**
     * Taken from AccountRecord.getType() in copyFrom and written under the AccountRecordType tag
     * in XML.
     */
    private int accountRecordType;

    private Account account;

    private AccountBook accountBook;

    /**
     * Also returned by getProcessInfo, so this is the text sync logs show for the entry.
     */
    private String categoryName;

    /**
     * copyFrom sets this only when the source record has a category, and toXML writes the
     * CategoryUuid tag only when it is non-null.
     */
    private String categoryUUID;

    private String gain;

    private int method;

    private double money;

    private long startAt;

    /**
     * is active
     */
    private boolean isEnabled = true;

    /**
     * Still round-trips through JSON under the timeUnit key, but toXML does not write it.
     */
    @Deprecated
    private int timeUnit;

    private int syncAction;

    private String uid;

    public Recurrent(){}

    /**
     * Sets only category, loop type, money and gap list; every other field keeps its default, so
     * isEnabled is true and method is 0.
     */
    public Recurrent(String categoryName, int loopType, double money,List<Long> loopGapList){
        setCategoryName(categoryName);
        setLoopType(loopType);
        setMoney(money);
        setLoopGapList(loopGapList);
    }


    public long getId() {
        return id;
    }

    @Override
    public int getSyncAction() {
        return syncAction;
    }

    @Override
    public void setSyncAction(int syncAction) {
        this.syncAction = syncAction;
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
     * Copies the template from an AccountRecord; a null argument leaves this object untouched. The
     * account book is rebuilt from the record's book id alone. When the record has no category,
     * categoryUUID is not cleared, so a value set earlier survives.
     */
    public void copyFrom(AccountRecord accountRecord) {
        if (accountRecord != null) {
            setAccount(accountRecord.getAccount());
            setAccountBook(new AccountBook(accountRecord.getAccountBookId()));
            setAccountRecordType(accountRecord.getType());
            setCategoryName(accountRecord.getName());
            if (accountRecord.getCategory() != null) {
                setCategoryUUID(accountRecord.getCategory().getUid());
            }
            setGain(accountRecord.getGain());
            setMoney(accountRecord.getMoney());
        }
    }

    /**
     * Sets a field only when its key is present and not JSON null, so absent keys keep their
     * current values, and returns this for chaining. Keys are read in order and a JSONException
     * stops the rest: money given as "abc" makes getDouble throw after id, startAt and gain are
     * set, and categoryName and every later key are skipped.
     */
    public Recurrent fromJSON(JSONObject object) {
        if (object != null) {
            try {
                if (!object.isNull("id")) {
                    setId(object.getLong("id"));
                }
                if (!object.isNull("startAt")) {
                    setStartAt(object.getLong("startAt"));
                }
                if (!object.isNull("gain")) {
                    setGain(object.getString("gain"));
                }
                if (!object.isNull("money")) {
                    setMoney(object.getDouble("money"));
                }
                if (!object.isNull("categoryName")) {
                    setCategoryName(object.getString("categoryName"));
                }
                if (!object.isNull("categoryUUID")) {
                    setCategoryUUID(object.getString("categoryUUID"));
                }
                if (!object.isNull("accordingTime")) {
                    setAccordingTime(object.getLong("accordingTime"));
                }
                if (!object.isNull("loopSize")) {
                    setLoopSize(object.getInt("loopSize"));
                }
                if (!object.isNull("loopType")) {
                    setLoopType(object.getInt("loopType"));
                }
                if (!object.isNull("method")) {
                    setMethod(object.getInt("method"));
                }
                if (!object.isNull("timeUnit")) {
                    setTimeUnit(object.getInt("timeUnit"));
                }
                if (!object.isNull("accountRecordType")) {
                    setAccountRecordType(object.getInt("accountRecordType"));
                }

                // The nested account book and account are built as new objects that fill
                // themselves from their own sub-objects.
                if (!object.isNull("accountBook")) {
                    AccountBook accountBook = new AccountBook();
                    accountBook.fromJSON(object.getJSONObject("accountBook"));
                    setAccountBook(accountBook);
                }

                if (!object.isNull("account")) {
                    Account account = new Account();
                    account.fromJSON(object.getJSONObject("account"));
                    setAccount(account);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Writes the schedule and template fields, adding the nested account book and account only
     * when they are non-null. A JSONException is printed and the object built so far is returned.
     * org.json's put removes a key whose value is null, so a null gain or categoryName leaves that
     * key out.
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
            json.put("loopGapList", new JSONArray(getLoopGapList()));
            json.put("alarmTime", getAlarmTime());
            json.put("baseTimeMillis", getBaseTimeMillis());
            json.put("loopSize", getLoopSize());
            json.put("loopType", getLoopType());
            json.put("method", getMethod());
            json.put("money", getMoney());
            // processInfo repeats categoryName through getProcessInfo; fromJSON does not read it
            // back.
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

    /**
     * Writes one Inde element whose child tags match the keys setPropertyFromXML reads back; a
     * null serializer writes nothing. AccountBookUUID, CategoryUuid, AccountUuid and LoopGapList
     * are written only when their source is non-null. Numbers are written by string concatenation,
     * so money 12.5 becomes "12.5", which Double.valueOf reads back exactly.
     */
    @Override
    public void toXML(XmlSerializer serializer) throws IOException {
        if (serializer != null) {
            serializer.startTag("", "Inde");

            if (getAccountBook() != null) {
                serializer.startTag("", "AccountBookUUID");
                serializer.text(getAccountBook().getUid());
                serializer.endTag("", "AccountBookUUID");
            }

            // Gain and CategoryName go through XmlUtils.writeTag instead of the inline start, text
            // and end calls used for the other tags.
            XmlUtils.writeTag(serializer, "Gain", gain);
            XmlUtils.writeTag(serializer, "CategoryName", getCategoryName());

            serializer.startTag("", "AccountRecordType");
            serializer.text("" + getAccountRecordType());
            serializer.endTag("", "AccountRecordType");

            if (getCategoryUUID() != null) {
                serializer.startTag("", "CategoryUuid");
                serializer.text(getCategoryUUID());
                serializer.endTag("", "CategoryUuid");
            }

            serializer.startTag("", "Money");
            serializer.text("" + getMoney());
            serializer.endTag("", "Money");

            serializer.startTag("", "RecurrentUid");
            serializer.text("" + getUid());
            serializer.endTag("", "RecurrentUid");

            serializer.startTag("", "Type");
            serializer.text("" + getLoopType());
            serializer.endTag("", "Type");

            serializer.startTag("", "StartAt");
            serializer.text("" + getStartAt());
            serializer.endTag("", "StartAt");

            if (getAccount() != null) {
                serializer.startTag("", "AccountUuid");
                serializer.text(getAccount().getUid());
                serializer.endTag("", "AccountUuid");
            }

            if (getLoopGapList() != null) {
                serializer.startTag("", "LoopGapList");
                // The gaps are joined into one text value by CyclicTaskUtils.joinLongs and split
                // again by CyclicTaskUtils.parseLoopGaps on restore.
                serializer.text(CyclicTaskUtils.joinLongs(getLoopGapList()));
                serializer.endTag("", "LoopGapList");
            }

            serializer.startTag("", "AccordingTime");
            serializer.text("" + getAccordingTime());
            serializer.endTag("", "AccordingTime");

            serializer.startTag("", "AlarmTime");
            serializer.text("" + getAlarmTime());
            serializer.endTag("", "AlarmTime");

            serializer.startTag("", "method");
            serializer.text("" + getMethod());
            serializer.endTag("", "method");

            serializer.startTag("", "LoopSize");
            serializer.text(getLoopSize() + "");
            serializer.endTag("", "LoopSize");

            serializer.startTag("", "IsEnabled");
            // Written as 1 or 0; on restore only the exact text "1" counts as enabled, so any
            // other value reads back as false.
            serializer.text(isEnabled() ? "1" : "0");
            serializer.endTag("", "IsEnabled");
            // Closing Inde comes last, and that closing tag is the one setPropertyFromXML answers
            // with true to end this entity.
            serializer.endTag("", "Inde");
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Sets one field from an XML tag, matching the key without regard to case. Returns true only
     * for the closing Inde tag. Numeric values that cannot be parsed throw NumberFormatException
     * to the caller. StartAt is restored as a long, like the other times.
     */
    @Override
    public boolean setPropertyFromXML(String key, String value) {
        // key must be non-null, since equalsIgnoreCase is called on it.
        if (key.equalsIgnoreCase("AccountUuid")) {
            // Only the account uid is stored in XML, so the Account is built from that uid string
            // alone.
            setAccount(new Account(value));
        } else if (key.equalsIgnoreCase("AccountRecordType")) {
            setAccountRecordType(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("CategoryName")) {
            setCategoryName(value);
        } else if (key.equalsIgnoreCase("CategoryUuid")) {
            setCategoryUUID(value);
        } else if (key.equalsIgnoreCase("Gain")) {
            setGain(value);
        } else if (key.equalsIgnoreCase("Type")) {
            setLoopType(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("Money")) {
            setMoney(Double.valueOf(value));
        } else if (key.equalsIgnoreCase("method")) {
            setMethod(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("AccordingTime")) {
            setAccordingTime(Long.valueOf(value));
        } else if (key.equalsIgnoreCase("AlarmTime")) {
            setAlarmTime(Long.valueOf(value));
        } else if (key.equalsIgnoreCase("StartAt")) {
            setStartAt(Long.valueOf(value));
        } else if (key.equalsIgnoreCase("LoopGapList")) {
            setLoopGapList(CyclicTaskUtils.parseLoopGaps(value));
        } else if (key.equalsIgnoreCase("LoopSize")) {
            setLoopSize(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("IsEnabled")) {
            setEnabled("1".equals(value));
        } else if (key.equalsIgnoreCase("RecurrentUid")) {
            setUid(value);
        } else if (key.equalsIgnoreCase("AccountBookUUID")) {
            // Likewise, the restored account book carries nothing but its uid.
            AccountBook accountBook = new AccountBook();
            accountBook.setUid(value);
            setAccountBook(accountBook);
        } else if (key.equalsIgnoreCase("Inde")) {
            return true;
        }
        return false;
    }
}

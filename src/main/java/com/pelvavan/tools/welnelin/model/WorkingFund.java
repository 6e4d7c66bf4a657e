/*
 * Represents a tracked fund entry with an amount, record type, currency, remark, state and start
 * and end times, linked to an account only by uid. As a SyncInfoEntity, toXML writes a WorkingFund
 * element with one child tag per field. A backup reader rebuilds the object by calling
 * setPropertyFromXML for each child tag until the closing WorkingFund tag returns true.
 * getProcessInfo reports the uid for logging, and syncAction holds the database sync state.
 */
package com.pelvavan.tools.welnelin.model;

import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class WorkingFund implements SyncInfoEntity {

    /**
     * 进行中
     */
    public static final int WORKING_FUND_STATE_IN_PROGRESS  = 0x00;
    /**
     * 结束
     */
    public static final int WORKING_FUND_STATE_END          = 0x01;
    /**
     * 坏账
     */
    public static final int WORKING_FUND_STATE_BAD_DEBT     = 0x02;

    private static final long serialVersionUID = -9074597410653948022L;

    private long id;

    private double money;

    private int accountRecordType;

    private String currencySign;

    private long endTime;

    private String remark;

    private int state;

    /**
     * Written under the uuid tag and returned by getProcessInfo, so it identifies this entry in
     * logs.
     */
    private String uid;

    private long startTime;

    private int syncAction;

    /**
     * The only link to an account; it is restored from the account_uuid tag.
     */
    private String accountUid;


    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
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
    public String getCurrencySign() {
        return currencySign;
    }
    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public String getAccountUid() {
        return accountUid;
    }
    public void setAccountUid(String accountUid) {
        this.accountUid = accountUid;
    }
    @Override
    public String getProcessInfo() {
        return getUid();
    }
    @Override
    public int getSyncAction() {
        return syncAction;
    }
    @Override
    public void setSyncAction(int syncAction) {
        this.syncAction = syncAction;
    }

    /**
     * serializer must be non-null, since startTag is called on it first. Numbers are written by
     * string concatenation, so money 8.0 is stored as "8.0" and state 2 as "2", which
     * Double.valueOf and Integer.valueOf read back.
     */
    @Override
    public void toXML(XmlSerializer serializer) throws IOException {
        serializer.startTag("", "WorkingFund");

        serializer.startTag("", "uuid");
        serializer.text(getUid());
        serializer.endTag("", "uuid");

        serializer.startTag("", "Money");
        serializer.text("" + getMoney());
        serializer.endTag("", "Money");

        serializer.startTag("", "AccountRecordType");
        serializer.text("" + getAccountRecordType());
        serializer.endTag("", "AccountRecordType");

        serializer.startTag("", "Currency");
        serializer.text(getCurrencySign());
        serializer.endTag("", "Currency");

        // Remark goes through XmlUtils.writeTag, like Recurrent's gain.
        XmlUtils.writeTag(serializer, "Remark", remark);

        serializer.startTag("", "State");
        serializer.text(getState() + "");
        serializer.endTag("", "State");

        serializer.startTag("", "EndTime");
        serializer.text(getEndTime() + "");
        serializer.endTag("", "EndTime");

        serializer.startTag("", "StartTime");
        serializer.text(getStartTime() + "");
        serializer.endTag("", "StartTime");

        // account_uuid is always written; with a null account uid it is an empty element, so the
        // tag is present even when no account is linked.
        serializer.startTag("", "account_uuid");
        String accountUid = getAccountUid();
        if (accountUid != null ) {
            serializer.text(accountUid);
        }
        serializer.endTag("", "account_uuid");

        serializer.endTag("", "WorkingFund");

    }

    /**
     * Matches keys case-insensitively, and key must be non-null. Numeric fields are parsed inside
     * try blocks that swallow any exception, so a Money value of "abc" leaves the previous money
     * unchanged and the reader goes on to the next tag. String fields are stored as given, null
     * included. Unknown keys return false, and only the closing WorkingFund tag returns true.
     */
    @Override
    public boolean setPropertyFromXML(String key, String value) {
        if (key.equalsIgnoreCase("uuid")) {
            setUid(value);
        } else if(key.equalsIgnoreCase("account_uuid")) {
            setAccountUid(value);
        } else if (key.equalsIgnoreCase("EndTime")){
            // An EndTime of "1.5" makes Long.valueOf throw NumberFormatException, which is caught,
            // so endTime keeps its earlier value.
            try {
                setEndTime(Long.valueOf(value));
            }catch (Exception e) {}

        } else if (key.equalsIgnoreCase("StartTime")){
            try {
                setStartTime(Long.valueOf(value));
            }catch (Exception e) {}

        } else if (key.equalsIgnoreCase("Remark")){
            setRemark(value);

        } else if (key.equalsIgnoreCase("State")){
            try {
                setState(Integer.valueOf(value));
            }catch (Exception e) {}

        } else if (key.equalsIgnoreCase("Currency")){
            setCurrencySign(value);

        } else if (key.equalsIgnoreCase("AccountRecordType")) {
            try {
                setAccountRecordType(Integer.valueOf(value));
            }catch (Exception e) {}

        } else if (key.equalsIgnoreCase("Money")) {
            try {
                setMoney(Double.valueOf(value));
            }catch (Exception e) {}

        } else if (key.equalsIgnoreCase("WorkingFund")) {
            return true;
        }
        return false;
    }

}

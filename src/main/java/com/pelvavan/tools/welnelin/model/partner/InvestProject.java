/*
 * Holds one investment project as a mutable bean that callers fill through setters. Equality and
 * hashing depend on the uid alone, so sets and maps treat two instances with the same uid as one
 * project whatever their other fields hold. canInvest works out availability from progress, and
 * toString prints every field on its own line.
 */
package com.pelvavan.tools.welnelin.model.partner;

public final  class InvestProject {
    private String beginTime; //开始时间
    private String name; //名称
    private String uid;  //唯一标识
    private boolean read; //是否已读
    private int progress; //进度
    private String desc; //描述
    private Float amount;  //金额
    private Float yearRate;  //年利率
    private String timeLimit;  //期限
    private String detailUrl; // 详情url
    private int investPersonCount; // 投资人数

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * progress is stored as a primitive int but exposed as Integer, so the getter boxes it and
     * passing null to setProgress throws NullPointerException on unboxing.
     */
    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getYearRate() {
        return yearRate;
    }

    public void setYearRate(Float yearRate) {
        this.yearRate = yearRate;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getInvestPersonCount() {
        return investPersonCount;
    }

    public void setInvestPersonCount(int investPersonCount) {
        this.investPersonCount = investPersonCount;
    }

    @Override
    public boolean equals(Object other) {
        // Only the uid is compared; an instance whose uid is null equals no object, and hashCode
        // below returns 0 for it, so the two methods stay consistent.
        if (other != null && other instanceof InvestProject) {
            return uid != null?uid.equals(((InvestProject) other).uid):false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }

    /**
     * Open while progress is below 100: 99 gives true, 100 or any larger value gives false, and a
     * progress never set stays 0 and gives true.
     */
    public boolean canInvest(){
        return progress < 100;
    }

    @Override
    public String toString() {
        // Nullable fields such as amount, yearRate and the strings print as the text null instead
        // of failing.
        return "name=" + name + "\n" +
               "uid="+uid +"\n"+
               "progress="+progress+"\n"+
               "read="+read+"\n"+
               "desc="+desc+"\n"+
               "amount="+amount+"\n"+
               "yearRate="+yearRate+"\n"+
               "timeLimit="+timeLimit+"\n"+
               "beginTime="+beginTime+"\n"+
               "detailUrl="+detailUrl+"\n"+
               "investPersonCount="+investPersonCount;
    }
}

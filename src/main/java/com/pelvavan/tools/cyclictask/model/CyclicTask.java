/*
 * Holds the timing data of one repeating task as a serializable bean: a base time, a second
 * reference time, a list of gaps, a loop count, a loop type and the next alarm time. Each field
 * has a plain getter and setter, and copyFrom overwrites all six fields from another task.
 */
package com.pelvavan.tools.cyclictask.model;

import java.io.Serializable;
import java.util.List;

/**
 * 循环任务实体类
 */
public class CyclicTask implements Serializable {
    private static final long serialVersionUID = -3562954008886453461L;
    
    /** 基准时间 */
    private long baseTimeMillis;
    
    private long accordingTime;
    
    private List<Long> loopGapList;
    
    /** 循环次数 */
    private int loopSize;
    
    /** 下次提醒时间 */
    private long alarmTime;
    
    /** 循环类型 */
    private int loopType;

    public long getBaseTimeMillis() {
        return baseTimeMillis;
    }

    public void setBaseTimeMillis(long baseTimeMillis) {
        this.baseTimeMillis = baseTimeMillis;
    }

    public long getAccordingTime() {
        return accordingTime;
    }

    public void setAccordingTime(long accordingTime) {
        this.accordingTime = accordingTime;
    }

    public List<Long> getLoopGapList() {
        return loopGapList;
    }

    public void setLoopGapList(List<Long> loopGapList) {
        this.loopGapList = loopGapList;
    }

    public int getLoopSize() {
        return loopSize;
    }

    public void setLoopSize(int loopSize) {
        this.loopSize = loopSize;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }
    
    /** 
     * 返回下次的提醒时间 
     */
    public long getAlarmTime() {
        return alarmTime;
    }

    /** 
     * 设置下次的提醒时间 
     */
    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    /**
     * Overwrites all six fields in place. The gap list is assigned by reference, so after the copy
     * both tasks hold the same list and a change made through one shows in the other. A null task
     * throws NullPointerException.
     */
    public void copyFrom(CyclicTask task) {
        setAccordingTime(task.getAccordingTime());
        setLoopGapList(task.getLoopGapList());
        setLoopSize(task.getLoopSize());
        setBaseTimeMillis(task.getBaseTimeMillis());
        setLoopType(task.getLoopType());
        setAlarmTime(task.getAlarmTime());
    }
}

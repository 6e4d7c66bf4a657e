/*
 * Carries the settings of one splash advertisement: image URLs with their MD5 strings, a validity
 * window, how often and how long to show it, and what tapping it does. It is a plain holder with
 * no checks, so nothing ties showType or actionType to the constants declared here.
 */
package com.pelvavan.tools.welnelin.model.splash;

public class SplashADConfig {
    private String mainImgUrl; // 主信息图
    private String animImgUrl; /// 动画图
    private String mainImgMd5; // 主信息图的MD5
    private String animImgMd5; // 动画图的MD5
    /**
     * startTime and endTime are stored as raw long values, and the class does not check that
     * endTime comes after startTime.
     */
    private long startTime; // 开始时间,广告的有效期起始时间
    private long endTime; // 结束时间
    /**
     * An unset showType is 0, which matches SHOW_TYPE_EVERYTIME.
     */
    private int showType; // 展示类型
    private String actionUrl; // 跳转url
    private long stayTime; // 广告停留时间
    /**
     * An unset actionType is 0, which matches ACTION_TYPE_SYSTEM_BROWSER.
     */
    private int actionType; // 广告动作类型
    /**
     * Stays false until setCanClose is called.
     */
    private boolean canClose; // 是否可以关闭广告页
    private String tag; // 开屏广告标签

    /**
     * Intended values for showType; the setter stores any int, so values outside 0 to 2 pass
     * through unchanged.
     */
    public static final int SHOW_TYPE_EVERYTIME = 0; // 每次都显示
    public static final int SHOW_TYPE_ONCE_EVERYDAY = 1; // 每天显示一次
    public static final int SHOW_TYPE_NEVER = 2; // 从不显示

    /**
     * Intended values for actionType, read together with actionUrl; as with showType, the setter
     * does not reject other values.
     */
    public static final int ACTION_TYPE_SYSTEM_BROWSER = 0; // 调用浏览器
    public static final int ACTION_TYPE_INTERNAL_BROWSER = 1; // 调用应用程序的内嵌浏览器
    public static final int ACTION_TYPE_APP_IF_INSTALLED = 2; // 直接跳到某一个应用程序

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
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

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getAnimImgUrl() {
        return animImgUrl;
    }

    public void setAnimImgUrl(String animImgUrl) {
        this.animImgUrl = animImgUrl;
    }

    public String getMainImgMd5() {
        return mainImgMd5;
    }

    public void setMainImgMd5(String mainImgMd5) {
        this.mainImgMd5 = mainImgMd5;
    }

    public String getAnimImgMd5() {
        return animImgMd5;
    }

    public void setAnimImgMd5(String animImgMd5) {
        this.animImgMd5 = animImgMd5;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public long getStayTime() {
        return stayTime;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

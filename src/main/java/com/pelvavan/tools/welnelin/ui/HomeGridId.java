/*
 * Integer ids for home-screen modules; fields in an interface are implicitly public static final.
 * ModelManager uses them as map keys and appends them to config key names such as "model_visible_"
 * plus the id, so changing a value detaches that module's stored visibility, order and new flag.
 */
package com.pelvavan.tools.welnelin.ui;

public interface HomeGridId {
    public final int GID_RECORD_LIST = 0;
    public final int GID_ACCOUNT_BOOK = 1;// 帐本管理
    public final int GID_ACCOUNT = 2; // 账户管理
    public final int GID_BILL = 3;// 账单管理
    public final int GID_STAT = 4;// 统计管理
    public final int GID_CATEGORY = 5;// 分类管理
    public final int GID_USER_CENTER = 6;
    public final int GID_INDE = 7;
    public final int GID_SMS = 8;// 短信记账
    @Deprecated
    public final int GID_SHARE = 9;// 数据分享
    public final int GID_OUT = 10;// 我要花钱
    public final int GID_EXCHANGE = 11;// 汇率转换
    public final int GID_SETTING = 12;
    public final int GID_PASSWORD = 13;
    public final int GID_DATA = 14;// 数据中心
    /**
     * No constant uses 15; the ids jump from 14 to 16.
     */
    public final int GID_TAOBAO = 16;// 淘宝
    public final int GID_SKIN = 17;// 换肤
    public final int GID_SOLAR_SEARCH = 18;
    public final int GID_SOFT_RRCOMMEND = 19;
    public final int GID_CAIPIAO = 20;// 彩票
    public final int GID_KUAIDI_SEARCH = 21; // 快递查询
    public final int GID_CHINESE_NUMBER_SEARCH = 22; // 中文大写数字查询
    @Deprecated
    public final int GID_NET_BANK = 23;
    public final int GID_PLUGIN = 24; // 查看附加组件
    public final int GID_LOCATION = 25; // 我当前的位置
    public final int GID_SAFE = 26; // 安全中心
    public final int GID_MANAGER = 27; // 模块管理
    public final int GID_PCBRIDGE = 28; // pcbridge
    public final int GID_COMPARE_REPORT = 29; // 收入支出比较图表
    public final int GID_FEEDBACK = 30; // 意见反馈
}

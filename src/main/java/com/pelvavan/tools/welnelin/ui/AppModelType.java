/*
 * Integer ids that identify each home-list model. They serve as MODELS map keys, as the suffix of
 * the stored preference keys, and as switch cases when opening a model. The numbering has gaps,
 * and two ids are marked deprecated.
 */
package com.pelvavan.tools.welnelin.ui;

public interface AppModelType {
    int TYPE_RECORD_LIST = 0;
    int TYPE_ACCOUNT_BOOK = 1;
    int TYPE_ACCOUNT = 2;
    int TYPE_BILL = 3;
    int TYPE_STAT = 4;
    int TYPE_CATEGORY = 5;
    int TYPE_USER_CENTER = 6;

    int TYPE_RECURRING = 7;
    int TYPE_SMS = 8;
    /**
     * Still declared, but the ids used by the shown code do not include it.
     */
    @Deprecated
    int TYPE_SHARE = 9;
    int TYPE_OUT = 10;
    int TYPE_EXCHANGE = 11;// 币种兑换
    int TYPE_SETTING = 12; // 设置
    int TYPE_PASSWORD = 13; // 密码设置
    int TYPE_DATA = 14; // 数据管理
    int TYPE_TAOBAO = 16;
    int TYPE_SKIN = 17;
    int TYPE_SOLAR_SEARCH = 18;

    int TYPE_KUAIDI_SEARCH = 21;
    int TYPE_CHINESE_NUMBER_SEARCH = 22;
    @Deprecated
    int TYPE_NET_BANK = 23;
    int TYPE_LOCATION = 25;// 位置
    int TYPE_MANAGER = 27; // 列表管理
    int TYPE_COMPARE_REPORT = 29;// 统计对比
    int TYPE_FEEDBACK = 30; //意见反馈
    int TYPE_LOAN = 31; // 贷款计算
    int TYPE_HOUSE_LOAN = 34;// 房贷计算
}

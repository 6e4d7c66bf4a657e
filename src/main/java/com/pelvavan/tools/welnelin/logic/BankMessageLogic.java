package com.pelvavan.tools.welnelin.logic;

import android.content.pm.ResolveInfo;

import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.MoneySms;
import com.pelvavan.tools.welnelin.utils.ProgressListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 银行短信：扫描收件箱、把短信变成记账和资金账户。
 */
public interface BankMessageLogic {

    MoneySms buildMoneySms(String smsContent, String fromNum, Date sendDate);

    AccountRecord createRecord(FinancialMessage message);

    /**
     * 某类第三方数据已记过的账，以数据编号为键。
     */
    Map<String, Long> getAccountRecordIdMap(Integer type);

    void scanSms(ProgressListener listener);

    List<ResolveInfo> getSmsReceivers();

    /**
     * 扫描结束后，按银行卡建立资金账户并导入短信记账。
     */
    void saveScanResult();

    /**
     * 是否应该扫描短信（还没有记账时）。
     */
    boolean isEnableSearchSms();
}

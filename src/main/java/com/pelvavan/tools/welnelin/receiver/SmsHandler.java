package com.pelvavan.tools.welnelin.receiver;

import android.app.Application;
import android.telephony.SmsMessage;

import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;

import java.util.Date;

public class SmsHandler {
    /**
     * Returns null when the PDU cannot be decoded. Otherwise it returns whatever parse returns,
     * which the caller still null-checks. The date is the service-centre timestamp.
     */
    public static FinancialMessage handle(Application application, byte[] data) {
        SmsMessage sms = SmsMessage.createFromPdu(data);
        FinancialMessage fm = null;
        if (sms != null) {
            String originator = sms.getDisplayOriginatingAddress();
            String message = sms.getMessageBody();
            fm = BankManager.getInstance(application).parse(application, message, originator,
                    new Date(sms.getTimestampMillis()));
        }
        return fm;
    }
}

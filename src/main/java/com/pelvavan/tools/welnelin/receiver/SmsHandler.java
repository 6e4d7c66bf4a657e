/*
 * Decodes the raw PDUs of one broadcast into a single text. BankManager then parses that text,
 * using the sender and timestamp of the last decoded part, and the method returns the result, or
 * null if nothing decoded.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.app.Application;
import android.telephony.SmsMessage;

import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;

import java.util.Date;

public class SmsHandler {
    public static FinancialMessage handle(Application application, Object[] pdus) {
        // A long message arrives as several PDUs in one broadcast: their bodies are joined in order.
        SmsMessage sms = null;
        String message = "";
        for (Object pdu : pdus) {
            // The single-argument createFromPdu form is used, and each element is assumed to be a
            // byte[].
            sms = SmsMessage.createFromPdu((byte[]) pdu);
            if (sms != null) {
                message += sms.getMessageBody();
            }
        }
        FinancialMessage fm = null;
        // sms holds the result for the last PDU only. If that one fails to decode, nothing is
        // parsed, even when earlier parts decoded.
        if (sms != null) {
            String originator = sms.getDisplayOriginatingAddress();
            fm = BankManager.getInstance(application).parse(application, message, originator,
                    new Date(sms.getTimestampMillis()));
        }
        return fm;
    }
}

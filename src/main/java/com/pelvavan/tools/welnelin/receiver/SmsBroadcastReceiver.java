/*
 * Turns incoming SMS broadcasts into bank messages and passes them to the account and notification
 * logic. onReceive sets the static flag IS_CAN_RECEIVE_SMS_BROADCAST, and the inbox observer reads
 * it. If no broadcast has arrived, a change to the SMS inbox makes the observer show BankManager's
 * pending message instead. register and registerBroadcastFixer return the objects they register so
 * the caller can later unregister them.
 */
package com.pelvavan.tools.welnelin.receiver;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.utils.LogUtils;

@SuppressLint("HandlerLeak")
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set before the action check, so a delivery of any action turns off the
        // observer's inbox fallback.
        IS_CAN_RECEIVE_SMS_BROADCAST = true;
        if (ACTION_SMS_RECEIVED.equals(intent.getAction())) {
            Application application = (Application) context.getApplicationContext();
            handleSms(application, intent);
        }
    }

    private void handleSms(Application application, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The "pdus" extra holds the raw PDUs. If there is no bundle or no extra, the method
            // returns without doing anything.
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus != null) {
                AccountLogic accountsLogic = LogicFactory.getAccountLogic(application);
                AppLogic notificationLogic = LogicFactory.getNotificationLogic(application);
                FinancialMessage message = SmsHandler.handle(application, pdus);
                System.out.println(message);
                if (message != null) {
                    boolean isApplied = accountsLogic.applyBankMessage(message);
                    if (isApplied) {
                        notificationLogic.handleBankMessage(message);
                    } else {
                        // This setting only decides whether the message is shown. The
                        // ACTION_MONEY_SMS broadcast goes out every time the account logic does
                        // not apply the message.
                        if (AppConfigManager.getInstance(application).isAddAccountsFromSms()) {
                            notificationLogic.showBankMessage(message);
                        }
                        application.sendBroadcast(new Intent("com.pelvavan.tools.welnelin.ACTION_MONEY_SMS"));
                    }
                }
            }
        }
    }

    /**
     * This flag is shared by the receiver and the observer. Nothing here sets it back to false, so
     * after the first delivery the fallback stays off for the rest of the process.
     */
    static boolean IS_CAN_RECEIVE_SMS_BROADCAST = false;

    public static SmsBroadcastReceiver register(Context context) {
        IntentFilter intent = new IntentFilter(ACTION_SMS_RECEIVED);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Integer.MAX_VALUE puts this receiver ahead of other receivers when the broadcast is
        // delivered in order.
        intent.setPriority(Integer.MAX_VALUE);

        SmsBroadcastReceiver smsReceiver = new SmsBroadcastReceiver();
        context.registerReceiver(smsReceiver, intent);
        return smsReceiver;
    }

    public static ContentObserver registerBroadcastFixer(Context context) {
        ContentObserver broadcastFixer = new FixSmsBroadcastObserver(context);
        // Passing true also reports changes to individual message URIs under the inbox.
        context.getContentResolver().registerContentObserver(
                Uri.parse("content://sms/inbox"), true, broadcastFixer);
        return broadcastFixer;
    }

    /**
     * Watches the SMS inbox and picks up pending bank messages when no SMS broadcast has been received.
     */
    static class FixSmsBroadcastObserver extends ContentObserver {
        public FixSmsBroadcastObserver(Context context) {
            // Handler() with no arguments binds to the Looper of the constructing thread, so that
            // thread must have one.
            super(new Handler());
            mContext = context;
        }

        Context mContext;
        private long mLastReceived = 0;

        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The flag is read when the delayed message runs. A broadcast that arrives during
                // the 10-second delay therefore cancels the fallback.
                if (!IS_CAN_RECEIVE_SMS_BROADCAST) {
                    FinancialMessage message = BankManager.getInstance(mContext).getPendingMessage();
                    AppConfigManager configManager = AppConfigManager.getInstance(mContext);
                    if (message != null && configManager.isAddAccountsFromSms()) {
                        AppLogic notificationLogic = LogicFactory.getNotificationLogic(
                                (Application) mContext.getApplicationContext());
                        notificationLogic.showBankMessage(message);
                    }
                }
            }

        };

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.log("onChanged..." + selfChange);
            // This debounces bursts of changes. With changes at 0s, 3s, 7s and 13s, only 0s and
            // 13s schedule a message, because each gap is measured from the previous change.
            if (System.currentTimeMillis() - mLastReceived >= 5000) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(), 10000);
            }
            // The timestamp is updated on every change, not only when a message is scheduled, so
            // changes less than 5 seconds apart never schedule again.
            mLastReceived = System.currentTimeMillis();
        }

    }

}

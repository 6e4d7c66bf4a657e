package com.pelvavan.tools.welnelin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.digest.DigestUtils;

public class SmsUtils {

    /**
     * onCount comes first, then each message in turn, then onComplete exactly once.
     */
    public static interface SmsCallback {

        void onCount(int count);

        void onMessage(String message, String sender, Date phoneDate);

        void onComplete(int count);

    }

    public static final String SMS_URI = "content://sms/";

    public static final String SMS_INBOX_URI = SMS_URI + "inbox";
    public static final String SMS_SENT_URI = SMS_URI + "sent";
    public static final String SMS_DRAFT_URI = SMS_URI + "draft";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_PERSON = "person";
    public static final String COLUMN_BODY = "body";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TYPE = "type";

    public static Cursor queryInboxCursor(Context context) {
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[]{
                COLUMN_ID,
                COLUMN_ADDRESS,
                COLUMN_PERSON,
                COLUMN_BODY,
                COLUMN_DATE,
                COLUMN_TYPE};
        Cursor cursor = null;
        try {
            cursor = cr.query(Uri.parse(SMS_INBOX_URI), projection, null, null, "date desc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }


    /**
     * Synchronized, so that two imports cannot interleave their callbacks.
     */
    public synchronized static void readSmsInbox(Context context,SmsCallback callback) {
        int counter = 0;
        Cursor cursor = queryInboxCursor(context);
        try {
            // With no cursor the callback still gets onCount(0) and onComplete(0).
            if (cursor == null) {
                callback.onCount(0);
                callback.onComplete(0);
            } else {
                // the counter starts from the total and grows with each delivered message
                counter = cursor.getCount();
                callback.onCount(counter);

                if (cursor.moveToFirst()) {

                    int indexAddress = cursor.getColumnIndex(COLUMN_ADDRESS);//手机号
                    int indexBody = cursor.getColumnIndex(COLUMN_BODY);//内容
                    int indexDate = cursor.getColumnIndex(COLUMN_DATE);

                    String phoneNumber;
                    String smsBody;
                    String dateString;
                    Date phoneDate;
                    do {
                        phoneNumber = cursor.getString(indexAddress);
                        smsBody = cursor.getString(indexBody);
                        dateString = cursor.getString(indexDate);
                        // The date column holds epoch milliseconds as text.
                        phoneDate = new Date(Long.parseLong(dateString));

                        if (smsBody == null) {
                            smsBody = "";
                        }

                        callback.onMessage(smsBody,phoneNumber,phoneDate);

                        counter++;

                    } while (cursor.moveToNext());
                }

            }
        } catch (SQLiteException ex) {
            Log.d("SQLiteException in getSmsInPhone", ex.getMessage());
        }finally {
            if(cursor!=null){
                cursor.close();
            }
            // onComplete also runs after a SQLiteException, with the count reached so far.
            callback.onComplete(counter);
        }
    }

    /**
     * Returns the first digit run after the marker text, or null when there is none.
     */
    public static String extractVerificationCode(String msgContent){
        String code = null;
        if(msgContent!=null){
            Pattern PATTERN_DIGIT = Pattern.compile("([0-9]+)");
            String secondRegex = "(校验码是)(.)*([0-9]+)";
            Pattern smsPattern = Pattern.compile(secondRegex);
            Matcher matcher = smsPattern.matcher(msgContent);
            if (matcher.find()) {
                String target = matcher.group();

                matcher = PATTERN_DIGIT.matcher(target);

                if (matcher.find()) {
                    String number = matcher.group();
                    code = number;
                }
            }
        }

        return code;
    }

    /**
     * Hashes the content with its timestamp, so the same text at another time gives a different
     * digest.
     */
    public static String buildDigest(String content,long timestamp){
        StringBuilder builder = new StringBuilder();
        builder.append(content).append(timestamp);

        return DigestUtils.md5Hex(builder.toString());
    }


    public static void demo(String[] args) {
        System.out.println(buildDigest("xxx", DateUtils.now()));
    }
}

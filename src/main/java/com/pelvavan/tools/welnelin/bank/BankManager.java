/*
 * A singleton front end over the bank-number and financial-message DAOs. parse turns one SMS into
 * a saved FinancialMessage when it contains an amount, filling the fields from BankSmsParser. The
 * ParseCallback overload runs that over the whole inbox on an AsyncTask only once, guarded by a
 * config flag that reset clears. Bills, cards and counts are all read back from the saved
 * messages. refresh replaces the bank short-number library when the downloaded version is newer,
 * and getPendingMessage parses only the newest inbox SMS.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.bank.dao.BankDAOFactory;
import com.pelvavan.tools.welnelin.bank.dao.BankNumberDAO;
import com.pelvavan.tools.welnelin.bank.dao.FinancialMessageDAO;
import com.pelvavan.tools.welnelin.bank.model.BankBill;
import com.pelvavan.tools.welnelin.bank.model.BankCard;
import com.pelvavan.tools.welnelin.bank.model.FinancialMessage;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.pelvavan.tools.welnelin.utils.MoneyParser;
import com.pelvavan.tools.welnelin.utils.SmsUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 银行短信：解析收到的和收件箱里的短信，存为 FinancialMessage，并由此得出银行卡和信用卡账单。
 */
public class BankManager {

    /**
     * The first getInstance call creates this, and it lives for the process.
     */
    private static BankManager instance;

    private BankNumberDAO mBankNumberDAO;
    private FinancialMessageDAO mFinacialMessageDAO;
    private ConfigManager mConfigManager;
    private Context mContext;

    /**
     * mContext is replaced with the application context on every call. The DAOs and the config
     * manager are built only once, from the context given in the first call.
     */
    public static BankManager getInstance(Context context) {
        if (instance == null) {
            instance = new BankManager(context);
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    private BankManager(Context context) {
        mBankNumberDAO = BankDAOFactory.getBankNumberDAO(context);
        mFinacialMessageDAO = BankDAOFactory.getFinancialMessageDAO(context);
        mConfigManager = ConfigManager.getInstance(context);
    }

    private static final String BANK_NUMBER_LIB_URL = "https://bankdata.example/api/json/get_bank_number";

    /**
     * 检察更新银行短号库.
     */
    public void refresh() {
        // countNumbers gives the last check time, getTotal the library version.
        long last = mBankNumberDAO.countNumbers();
        // Once a check is recorded for today, the network is skipped entirely until the next day.
        if (!DateUtils.isToday(last)) {
            // A null reply skips the import, but the check time is still recorded below.
            JSONObject json = HttpJsonClient.getJson(null, BANK_NUMBER_LIB_URL);
            if (json != null) {
                int thisVer = BankNumberUtils.getVer(json);
                int currVer = mBankNumberDAO.getTotal();
                // Returning here skips the check-time update, so an up-to-date library is
                // downloaded again on the next call.
                if (thisVer <= currVer) {
                    return;
                }

                // All existing numbers are deleted before the new list is inserted, so the table
                // holds only the downloaded version.
                mBankNumberDAO.deleteAll();
                List<BankNumber> list = BankNumberUtils.getListFromJSON(json);
                for (BankNumber bn : list) {
                    // save does nothing in this DAO.
                    mBankNumberDAO.insertNumber(bn);
                }
            }
            // clearAll records the check time.
            mBankNumberDAO.clearAll();
        }
    }

    /**
     * List order comes from the DAO (latest due date first); only its first bill is tested, and
     * if it has expired a generated next-month bill is put in front.
     */
    public List<BankBill> getBankBills() {
        List<BankBill> list = mFinacialMessageDAO.getBankBills();
        if (!list.isEmpty()) {
            BankBill first = list.get(0);
            if (first.isExpired()) {
                BankBill bb = first.createNextBill(mContext);
                // Index 0 puts the generated bill ahead of the expired one and keeps the
                // latest-first order.
                list.add(0, bb);
            }
        }
        return list;
    }

    /**
     * 最近一期账单，没有时为 null
     */
    public BankBill getBill(BankCard card) {
        return mFinacialMessageDAO.findBankBill(card);
    }

    /**
     * 按银行名称取最近一期账单（小部件里存的是银行名称）
     */
    public BankBill getBankBill(String bankName) {
        return getBill(mFinacialMessageDAO.findBankCard(bankName));
    }

    public List<BankCard> getBankCards() {
        return mFinacialMessageDAO.getBankCards();
    }

    /**
     * 有信用卡账单的银行卡，每张卡一次（短信账单小部件从中选择）
     */
    public List<BankCard> getBankAccounts() {
        // Cards are deduplicated with BankCard.equals (same bank and tail number) and kept in the
        // order their bills appear.
        List<BankCard> cards = new ArrayList<BankCard>();
        for (BankBill bill : mFinacialMessageDAO.getBankBills()) {
            BankCard card = bill.getCard();
            if (card != null && !cards.contains(card)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * This returns the same DAO count as getScannedCount.
     */
    public int getTipCount() {
        return mFinacialMessageDAO.count();
    }

    /**
     * 上次扫描后存下的银行短信条数
     */
    public int getScannedCount() {
        return mFinacialMessageDAO.count();
    }

    /**
     * 有信用卡账单的短信条数
     */
    public int getUnRecordBillCount() {
        // The count is taken by loading the full bill list from the DAO.
        return mFinacialMessageDAO.getBankBills().size();
    }

    /**
     * 找到的银行卡张数（按尾号计）
     */
    public int getUnRecordBankCount() {
        return mFinacialMessageDAO.getTotalCount();
    }

    /**
     * 导入为账目的收支短信条数（见 getMessages）
     */
    public int getImportedItemCount() {
        return mFinacialMessageDAO.getBankCardCount();
    }

    public boolean deleteFinacialMessageById(long id) {
        return mFinacialMessageDAO.deleteById(id);
    }

    public List<FinancialMessage> getFinancialMessageList(int bankId) {
        return mFinacialMessageDAO.findByTypeList(bankId);
    }

    public List<FinancialMessage> getFinancialMessages() {
        return mFinacialMessageDAO.findAll();
    }

    /**
     * 已知银行的短信
     */
    public List<FinancialMessage> getMajorMessages() {
        return mFinacialMessageDAO.getBillMessages();
    }

    /**
     * 银行未知的短信
     */
    public List<FinancialMessage> getOtherMessages() {
        return mFinacialMessageDAO.getTransferMessages();
    }

    /**
     * 已知银行的收入、支出短信，扫描后导入为账目
     */
    public List<FinancialMessage> getMessages() {
        return mFinacialMessageDAO.getPendingMessages();
    }

    public void clearAll() {
        mFinacialMessageDAO.deleteAll();
    }

    /**
     * Clearing the flag makes the next parse rescan all SMS.
     */
    public void reset() {
        // Unlike clearAll, this also clears the scan flag before the saved messages are deleted.
        mConfigManager.setValue(IS_CACHED_KEY, false);
        mFinacialMessageDAO.deleteAll();
    }

    private static final String IS_CACHED_KEY = "is_cached_key";

    /**
     * onParseProgress receives the SMS body, the inbox size from onCount and a zero-based index.
     * onParseEnd is called once, including when the scan is skipped.
     */
    public static interface ParseCallback {
        public void onParseProgress(String body, int total, int index);

        public void onParseEnd();
    }

    /**
     * After one full scan the flag short-circuits later calls straight to onParseEnd. Bills are
     * read from the saved messages, so nothing else is emptied before scanning.
     */
    public void parse(final Context context, final ParseCallback listener) {
        // A set flag leads straight to onParseEnd on the calling thread, without touching the
        // inbox.
        if (this.mConfigManager.getValue(IS_CACHED_KEY, false) == true) {
            listener.onParseEnd();
        } else {
            // The Handler is made on the calling thread so onParseProgress runs there, not on the
            // scan thread; index counts messages in order.
            final Handler handler = new Handler() {
                private int index = 0;

                @Override
                public void handleMessage(Message msg) {
                    listener.onParseProgress(msg.obj.toString(), msg.arg1, index++);
                };
            };

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... arg0) {
                    final List<BankBill> bills = new ArrayList<BankBill>();
                    SmsUtils.readSmsInbox(context, new SmsUtils.SmsCallback() {

                        // onCount fills this, and each progress message sends it as arg1.
                        private int total;

                        public void onCount(int size) {
                            total = size;
                        }

                        public void onMessage(String body, String number, Date date) {
                            // Each inbox message is saved through the single-message parse on the
                            // background thread before its progress is posted.
                            parse(mContext, body, number, date);
                            Message msg = handler.obtainMessage();
                            msg.obj = body;
                            msg.arg1 = total;
                            handler.sendMessage(msg);
                        }

                        public void onComplete(int size) {

                        }
                    });

                    Collections.sort(bills, new Comparator<BankBill>() {
                        public int compare(BankBill lhs, BankBill rhs) {
                            long lt = lhs.getEndDate().getTimeInMillis();
                            long rt = rhs.getEndDate().getTimeInMillis();

                            return lt == rt ? 0 : (lt < rt ? 1 : -1);
                        }
                    });
                    // The flag is set only after the inbox has been read. If the scan throws, the
                    // flag stays false and the next call scans again.
                    mConfigManager.setValue(IS_CACHED_KEY, true);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    // onPostExecute runs on the main thread after doInBackground returns.
                    listener.onParseEnd();
                };
            }.execute();
        }
    }

    /**
     * Queries the inbox newest first and parses only the first row. It returns null when there is
     * no cursor, the inbox is empty, the text has no amount, or any exception occurs. parse also
     * saves the message it builds.
     */
    public FinancialMessage getPendingMessage() {
        FinancialMessage message = null;
        ContentResolver cr = mContext.getContentResolver();
        String[] projection = new String[] { "_id", "address", "person", "body", "date", "type", };
        Uri uri = Uri.parse("content://sms/inbox");
        Cursor cur = cr.query(uri, projection, null, null, "date desc");
        if (null == cur) {
            return message;
        }

        try {
            if (cur.moveToFirst()) {
                int phoneNumberColumn = cur.getColumnIndex("address");
                int smsbodyColumn = cur.getColumnIndex("body");
                int dateColumn = cur.getColumnIndex("date");

                String phoneNumber = cur.getString(phoneNumberColumn);
                String smsbody = cur.getString(smsbodyColumn);
                // The date column holds epoch milliseconds as text. A parse failure lands in the
                // catch below.
                Date date = new Date(Long.parseLong(cur.getString(dateColumn)));
                // A null body becomes an empty string, so parse never receives null text.
                if (smsbody == null) {
                    smsbody = "";
                }

                message = parse(mContext, smsbody, phoneNumber, date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cur.close();
        }
        
        return message;
    }

    /**
     * Saves a financial message when any amount is found, using the first one, with what the
     * parser finds in the text: in/out type, card type, tail number, owner, bill due date and
     * balance. Returns the saved message, or null for a message without an amount.
     * In FinancialMessage the SMS text is kept as address and the sender as body.
     */
    public FinancialMessage parse(Context context, String message, String number, Date receiveDate) {
        // Both a null list and an empty list leave fm null, and nothing is written to the DAO.
        List<Double> moneys = MoneyParser.extractMoneyAmounts(message);

        FinancialMessage fm = null;
        
        if (moneys != null && !moneys.isEmpty()) {
            fm = new FinancialMessage();
            fm.setBank(BankSmsParser.findBankInfo(context, message, number));
            fm.setBody(number);
            fm.setAddress(message);
            fm.setBalance(moneys.get(0));
            fm.setReceiveTime(receiveDate.getTime());
            fm.setType(BankSmsParser.parseMoneyType(message));
            fm.setStatusCode(BankSmsParser.parseCardType(message));
            fm.setTailNumber(BankSmsParser.parseTailNumber(message));
            fm.setAccount(BankSmsParser.parseOwner(message));
            fm.setCreateTime(BankSmsParser.parseDueDate(message, receiveDate));
            Double balance = BankSmsParser.parseBalance(message);
            // When parseBalance finds nothing, money is not set here. The first extracted amount
            // has already gone into balance.
            if (balance != null) {
                fm.setMoney(balance);
            }
            // The memo is a digest built from the text and the receive time.
            fm.setMemo(SmsUtils.buildDigest(message, receiveDate.getTime()));
            // insertMessage sets the new row id on fm.
            mFinacialMessageDAO.insertMessage(fm);
        }

        return fm;
    }
}

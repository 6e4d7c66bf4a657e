package com.pelvavan.tools.welnelin.bank;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.bank.dao.DAOFactory;
import com.pelvavan.tools.welnelin.bank.dao.IBankBillDAO;
import com.pelvavan.tools.welnelin.bank.dao.IBankNumberDAO;
import com.pelvavan.tools.welnelin.bank.dao.IFinacialMessageDAO;
import com.pelvavan.tools.welnelin.utils.JSONRequstUtils;
import com.pelvavan.tools.welnelin.utils.MoneyParser;
import com.pelvavan.tools.welnelin.utils.SmsUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class BankManager {

    private static BankManager instance;

    private IBankBillDAO mBankBillDAO;
    private IBankNumberDAO mBankNumberDAO;
    private IFinacialMessageDAO mFinacialMessageDAO;
    private ConfigManager mConfigManager;
    private Context mContext;

    /**
     * Every call swaps in the application context, so the stored context never keeps an activity
     * alive.
     */
    public static BankManager getInstacne(Context context) {
        if (instance == null) {
            instance = new BankManager(context);
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    private BankManager(Context context) {
        mBankNumberDAO = DAOFactory.getBankNumberDAO(context);
        mBankBillDAO = DAOFactory.getBankBillDAO(context);
        mFinacialMessageDAO = DAOFactory.getFinacialMessageDAO(context);
        mConfigManager = ConfigManager.getInstance(context);
    }

    private static final String BANK_NUMBER_LIB_URL = "https://bankdata.example/api/json/get_bank_number";

    /**
     * 检察更新银行短号库.
     */
    public void checkUpdateBankNumberDataLib() {
        long last = mBankNumberDAO.getLastCheckBankNumberDataLibTime();
        if (!DateUtils.isToday(last)) {
            JSONObject json = JSONRequstUtils.get(null, BANK_NUMBER_LIB_URL);
            if (json != null) {
                int thisVer = BankNumberUtils.getVer(json);
                int currVer = mBankNumberDAO.getBankNumberDataLibVer();
                if (thisVer <= currVer) {
                    return;
                }

                // The old numbers are deleted before the new list is saved, so a failure partway
                // leaves the library incomplete.
                mBankNumberDAO.deleteAll();
                List<BankNumber> list = BankNumberUtils.getListFromJSON(json);
                for (BankNumber bn : list) {
                    mBankNumberDAO.save(bn);
                }
            }
            mBankNumberDAO.updateLastCheckBankNumberDataLibTime();
        }
    }

    /**
     * List order comes from the DAO; only its first bill is tested, and if it has expired a
     * generated next-month bill is put in front.
     */
    public List<BankBill> getCachedBankBills() {
        List<BankBill> list = mBankBillDAO.findAll();
        if (!list.isEmpty()) {
            BankBill first = list.get(0);
            if (first.isExpire()) {
                BankBill bb = first.nextMonth(mContext);
                list.add(0, bb);
            }
        }
        return list;
    }

    public int getFinacialMessageCount() {
        return mFinacialMessageDAO.countAll();
    }

    public boolean deleteFinacialMessageById(long id) {
        return mFinacialMessageDAO.delete(id);
    }

    public List<FinancialMessage> getFinancialMessageList(int bankId) {
        return mFinacialMessageDAO.findList(bankId);
    }

    /**
     * Clearing the flag makes the next analyze rescan all SMS.
     */
    public void clearCachedData() {
        mConfigManager.setValue(IS_CACHED_KEY, false);
        mFinacialMessageDAO.deleteAll();
    }

    private static final String IS_CACHED_KEY = "is_cached_key";

    public static interface OnAnalyzeListener {
        public void onProcess(String body, int total, int index);

        public void onFinish();
    }

    /**
     * After one full scan the flag short-circuits later calls straight to onFinish. The bills
     * table is emptied before scanning because the scan saves every bill again.
     */
    public void analyze(final Context context, final OnAnalyzeListener listener) {
        if (this.mConfigManager.getValue(IS_CACHED_KEY, false) == true) {
            listener.onFinish();
        } else {
            // 清空所有的账单
            mBankBillDAO.deleteAll();

            // The Handler is made on the calling thread so onProcess runs there, not on the scan
            // thread; index counts messages in order.
            final Handler handler = new Handler() {
                private int index = 0;

                @Override
                public void handleMessage(Message msg) {
                    listener.onProcess(msg.obj.toString(), msg.arg1, index++);
                };
            };

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... arg0) {
                    // Nothing adds to this list, so the sort below works on an empty list.
                    final List<BankBill> bills = new ArrayList<BankBill>();
                    SmsUtils.scan(context, new SmsUtils.OnScanSmsListener() {

                        private int total;

                        public void onStart(int size) {
                            total = size;
                        }

                        public void onScan(String body, String number, Date date) {
                            checkFinancialInfo(mContext, body, number, date);
                            Message msg = handler.obtainMessage();
                            msg.obj = body;
                            msg.arg1 = total;
                            handler.sendMessage(msg);
                        }

                        public void onFinish(int size) {

                        }
                    });

                    Collections.sort(bills, new Comparator<BankBill>() {
                        public int compare(BankBill lhs, BankBill rhs) {
                            long lt = lhs.getEndDate().getTimeInMillis();
                            long rt = rhs.getEndDate().getTimeInMillis();

                            return lt == rt ? 0 : (lt < rt ? 1 : -1);
                        }
                    });
                    // Set only after the scan ends, so an interrupted scan runs again next time.
                    mConfigManager.setValue(IS_CACHED_KEY, true);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    listener.onFinish();
                };
            }.execute();
        }
    }

    /**
     * Checks only the newest inbox SMS and returns its financial message, or null if it holds no
     * amount or reading fails.
     */
    public FinancialMessage getRecentSms() {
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
                Date date = new Date(Long.parseLong(cur.getString(dateColumn)));
                // A null body is treated as empty so the amount parser gets a string.
                if (smsbody == null) {
                    smsbody = "";
                }

                Object[] result = checkFinancialInfo(mContext, smsbody, phoneNumber, date);
                if (result == null || result[0] == null) {
                    return message;
                }
                message = (FinancialMessage) result[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cur.close();
        }
        
        return message;
    }

    /**
     * Saves a financial message when any amount is found, using the first one, and saves each
     * parsed bill, linked to that message when there is one. Returns the message and the first
     * bill, either of which may be null.
     */
    public Object[] checkFinancialInfo(Context context, String message, String number, Date receiveDate) {
        List<Double> moneys = MoneyParser.extractMoneyAmounts(message);

        FinancialMessage fm = null;
        BankBill bankBill = null;
        
        if (moneys != null && !moneys.isEmpty()) {
            Bank b = BankCardUtils.getBank(mContext, message, number);

            fm = new FinancialMessage();
            fm.setBank(b);
            fm.setFromAddress(number);
            fm.setMessage(message);
            fm.setMoney(moneys.get(0));
            fm.setReceiveAt(receiveDate.getTime());
            mFinacialMessageDAO.save(fm);
        }

        BankCard bc = BankCardUtils.parser(context, message, number, receiveDate);
        if (bc != null) {
            List<BankBill> tempBills = bc.getBankBillList();
            if (tempBills != null && !tempBills.isEmpty()) {
                for (BankBill bb : tempBills) {
                    if(fm != null) {
                        bb.setFinancialMessage(fm);
                    }
                    mBankBillDAO.save(bb);
                }
                bankBill = tempBills.get(0);
            }
        }

        return new Object[] { fm, bankBill };
    }
}

/*
 * Finds bank bill notices in SMS text with regular expressions and turns them into BankCard and
 * BankBill objects, with the card owner and the bank resolved along the way. parser is the core:
 * it needs a bill amount first, then reads the tail number, due date and owner, and finds the bank
 * from the sender's short-number entry or a bracketed name. analyzeBills and analyze both run
 * parser over every message that SmsUtils.scan delivers. analyzeBills collects distinct bills with
 * the latest due date first, and analyze merges cards by bank name. The remaining methods pass
 * through to the financial-message DAO.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;
import android.database.Cursor;

import com.pelvavan.tools.welnelin.bank.dao.DAOFactory;
import com.pelvavan.tools.welnelin.bank.dao.IBankNumberDAO;
import com.pelvavan.tools.welnelin.utils.SmsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardUtils {

    /**
     * These honorifics end the owner match and are stripped from the name. The first means male
     * and the other two mean female.
     */
    private static final String OWNER_KEYWORD = "先生|女士|小姐";
    /**
     * Matches a number of two or more digits, optionally with one dot. A single digit such as 5
     * does not match.
     */
    private static final Pattern NUMBER_PATTERN = Pattern
            .compile("([0-9]+)(\\.?)([0-9]+)");
    /**
     * For example, 账单金额人民币1,234.56 matches the keyword, the currency word, 1, ,234, the dot and
     * 56. Once commas are removed, NUMBER_PATTERN reads 1234.56.
     */
    private static final Pattern AMOUNT_PATTERN = Pattern
            .compile("(账单金额)(人民币|美元|rmb|$|￥|)?[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+)");

    /**
     * The greedy \S* can reach the last digit before a space. The tail number is then taken as the
     * first run of two or more digits inside this match, so for 尾号1234的 the result is 1234.
     */
    private static final Pattern TAIL_PATTERN = Pattern
            .compile("(您|你)?(尾号)(\\S)*([0-9]+)");
    /**
     * The due date follows 到期 as a month and a day separated by 月, -, a backslash or /, with an
     * optional 日, as in 到期日03月15日.
     */
    private static final Pattern EXPIRE_PATTERN = Pattern
            .compile("(到期)(\\S)*[0-1]?([0-9]){1,2}(月|-|\\\\|/)[0-3]?[0-9]{1}(日)?");
    /**
     * The bank name sits inside 【】 or [] brackets. The brackets themselves are stripped in
     * getBank.
     */
    private static final Pattern BANK_NAME_PATTERN = Pattern
            .compile("(【|\\[){1}(\\S)*(】|\\]){1}");

    /**
     * The message must start with 尊敬的. Because .* is greedy, the match ends at the last honorific
     * in the text.
     */
    private static final Pattern OWNER_NAME_PATTERN = Pattern
            .compile("^(尊敬的)+(.*)("+OWNER_KEYWORD+")");

    /**
     * Each scanned SMS goes through parser, and a bill is kept only if no equal bill is already in
     * the list. The same bill repeated in several messages therefore counts once.
     */
    public static List<BankBill> analyzeBills(final Context context) {
        final List<BankBill> bills = new ArrayList<BankBill>();
        SmsUtils.scan(context, new SmsUtils.OnScanSmsListener() {
            public void onStart(int size) {

            }

            public void onScan(String body, String number, Date date) {
                BankCard bc = BankCardUtils.parser(context, body, number, date);
                if (bc != null) {
                    List<BankBill> tempBills = bc.getBankBillList();
                    if (tempBills != null) {
                        for (BankBill bb : tempBills) {
                            // Every bill here came from parser, which adds a bill only after
                            // setting its end date and FinancialMessage. This keeps equals and the
                            // sort below from meeting null fields.
                            if (!bills.contains(bb)) {
                                bills.add(bb);
                            }
                        }
                    }
                }
            }

            public void onFinish(int size) {

            }
        });

        Collections.sort(bills, new Comparator<BankBill>() {
            public int compare(BankBill lhs, BankBill rhs) {
                long lt = lhs.getEndDate().getTimeInMillis();
                long rt = rhs.getEndDate().getTimeInMillis();

                // Returns 1 when lhs is due earlier, so later due dates sort first. Comparing the
                // longs directly avoids subtraction overflow.
                return lt == rt ? 0 : (lt < rt ? 1 : -1);
            }
        });

        return bills;
    }

    /**
     * Cards are grouped by bank name, and LinkedHashMap keeps the order in which banks were first
     * seen. The first card found for a bank is kept, and bills from later cards of that bank are
     * appended to it even when their tail numbers differ.
     */
    public static BankCard[] analyze(final Context context) {
        final Map<String, BankCard> map = new LinkedHashMap<String, BankCard>();
        SmsUtils.scan(context, new SmsUtils.OnScanSmsListener() {
            public void onStart(int size) {

            }

            public void onScan(String body, String number, Date date) {
                BankCard bc = BankCardUtils.parser(context, body, number, date);
                if (bc != null) {
                    // The owner is set for every parsed card, including cards with no due date,
                    // for which parser leaves the owner unset.
                    Owner owner = findCardOwner(body);
                    bc.setOwner(owner);

                    // The bank name can be null when no bracketed name was found. LinkedHashMap
                    // then groups all such cards under one null key.
                    BankCard bankCard = map.get(bc.getBank().getName());
                    if (bankCard == null) {
                        map.put(bc.getBank().getName(), bc);
                    } else {
                        bankCard.addBankBills(bc.getBankBillList());
                    }
                }
            }

            public void onFinish(int size) {

            }
        });
        return map.values().toArray(new BankCard[] {});
    }
    
    /**
     * Returns null when the text does not start with the greeting. Otherwise sex is 1 if the match
     * contains 女士 or 小姐, else 0. For example, 尊敬的X先生 gives name X and sex 0.
     */
    private static Owner findCardOwner(String sms) {
        Owner owner = null;
        Matcher m = OWNER_NAME_PATTERN.matcher(sms);
        if (m.find()) {
            owner = new Owner();
            String info = m.group();
            if (info.indexOf("女士") > -1 || info.indexOf("小姐") > -1) {
                owner.setSex(1);
            } else {
                owner.setSex(0);
            }

            // Every honorific in the matched span is removed, including any inside the name.
            String name = m.group().replaceAll(OWNER_KEYWORD+"|尊敬的", "");
            owner.setName(name);
        }
        return owner;
    }

    /**
     * 尝试从短信中获取持卡人的姓名与性别
     * 
     * @param context
     */
    public static Owner findCardOwner(Context context) {
        // A saved owner is returned without reading SMS. If none is saved, rows are read in the
        // cursor's order, and the first owner found is saved so later calls skip the scan.
        Owner owner = null;

        Owner _owner = Owner.load(context);
        if (_owner != null) {
            owner = _owner;
        } else {
            Cursor cursor = SmsUtils.getSmsCursor(context);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            int index = cursor.getColumnIndex("body");
                            String content = cursor.getString(index);

                            _owner = findCardOwner(content);

                            if (_owner != null) {
                                owner = _owner;
                                _owner.save(context);
                                break;
                            }
                        } while (cursor.moveToNext());
                    }
                } finally {
                    // Closing in finally releases the cursor even when reading a row throws.
                    cursor.close();
                }
            }
        }
        return owner;
    }

    /**
     * Returns null unless a bill amount with a number of two or more digits is found. When the
     * amount is found, the card always gets its SMS number and bank, but a bill is attached only
     * when a due date is also found.
     */
    public static BankCard parser(Context context, String content,
            String address, Date receiveDate) {
        BankCard ret = null;
        Matcher matcher = AMOUNT_PATTERN.matcher(content);
        if (matcher.find()) {
            // Commas are removed so that 1,234.56 becomes 1234.56 before Double.valueOf reads it.
            String info = matcher.group().replaceAll(",", "");

            Matcher m = NUMBER_PATTERN.matcher(info);
            if (m.find()) {
                ret = new BankCard();

                BankBill bb = new BankBill();
                ret.setSmsNumber(address);
                bb.setBankCard(ret);

                FinancialMessage fm = new FinancialMessage();
                fm.setFromAddress(address);
                fm.setMessage(content);
                fm.setMoney(Double.valueOf(m.group()));
                fm.setReceiveAt(receiveDate.getTime());
                bb.setFinancialMessage(fm);

                // 尾号
                m = TAIL_PATTERN.matcher(content);
                if (m.find()) {
                    m = NUMBER_PATTERN.matcher(m.group());
                    if (m.find()) {
                        // The tail number is the first run of two or more digits within the
                        // TAIL_PATTERN match.
                        ret.setEndNumber(m.group().toString());
                    }
                }

                // 到期日
                m = EXPIRE_PATTERN.matcher(content);
                if (m.find()) {
                    // Month and day are the last two digit runs, so a leading year is skipped.
                    m = Pattern.compile("[0-9]+").matcher(m.group().replaceFirst("^.*?([0-9]+\\D+[0-9]+\\D*)$", "$1"));
                    // For 到期日03月15日, the rewrite above leaves 03月15日, so month becomes 2 (March)
                    // and dayOfMonth becomes 15. Missing digits fall back to January and day 1.
                    int month = 0;
                    int dayOfMonth = 1;

                    if (m.find()) {
                        month = Integer.valueOf(m.group().toString()) - 1;
                    }

                    if (m.find()) {
                        dayOfMonth = Integer.valueOf(m.group());
                    }

                    // The calendar starts from now, and then month, day and time are replaced. The
                    // time is the last millisecond of the day, so isExpire turns true only after
                    // the due day ends.
                    Calendar billEndDate = Calendar.getInstance();
                    billEndDate.set(Calendar.MONTH, month);
                    billEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    billEndDate.set(Calendar.HOUR_OF_DAY, 23);
                    billEndDate.set(Calendar.MINUTE, 59);
                    billEndDate.set(Calendar.SECOND, 59);
                    billEndDate.set(Calendar.MILLISECOND, 999);

                    // Date.getYear counts years from 1900. For example, a message received in
                    // December with a due date of 01月05日 gets the following year.
                    int year = receiveDate.getYear() + 1900;
                    /* 如果到期日月份为1月份, 而接收日不在1月份, 则到期日在下一年 */
                    if (month == Calendar.JANUARY) {
                        if (receiveDate.getMonth() != month) {
                            year += 1;
                        }
                    }

                    billEndDate.set(Calendar.YEAR, year);
                    bb.setEndDate(billEndDate);

                    ret.addBankBill(bb);

                    // 尝试获取账单的所有人
                    ret.setOwner(findCardOwner(content));
                }
                // The bank is looked up for every message that has an amount, whether or not a due
                // date was found.
                ret.setBank(getBank(context, content, address));
            }
        }
        return ret;
    }

    public static List<FinancialMessage> getFinancialMessages(Context context) {
        return DAOFactory.getFinacialMessageDAO(context).findAll();
    }

    public static boolean delete(Context context, long id) {
        return DAOFactory.getFinacialMessageDAO(context).delete(id);
    }

    /**
     * A sender missing from the short-number table gives bank id 0. When the looked-up bank has id
     * 0, the bracketed name is tried, and if no bank matches that name, a new Bank holding just
     * that name is returned. The name may be null.
     */
    public static Bank getBank(Context context, String message, String address) {
        IBankNumberDAO bankNumberDAO = DAOFactory.getBankNumberDAO(context);
        BankNumber bankNumber = bankNumberDAO.find(address);
        int bankId = 0;
        if (bankNumber != null) {
            bankId = bankNumber.getBankId();
        }

        Bank bank = BankUtils.getBankById(context, bankId);

        if (bank.getId() == 0) {
            Matcher m = BANK_NAME_PATTERN.matcher(message);
            String bankName = null;

            if (m.find()) {
                // Both bracket styles are removed, so 【X银行】 becomes X银行.
                bankName = m.group().replaceAll("【|】|\\[|\\]", "");
            }

            bank = BankUtils.getBankByName(context, bankName);

            if (bank == null) {
                bank = new Bank();
                bank.setName(bankName);
            }
        }
        return bank;
    }
}

/*
 * Pulls fields out of a bank SMS body with regular expressions: money direction, card kind,
 * addressee, card tail number, due date, balance and issuing bank. Each static method scans the
 * body on its own and returns a code, a value, or null or 0 when its pattern does not match, so
 * callers can combine them in any order. Bank resolution maps the sender address to a bank id
 * through the DAO layer and falls back to a bracketed name in the body.
 */
package com.pelvavan.tools.welnelin.bank;

import android.content.Context;

import com.pelvavan.tools.welnelin.bank.dao.BankDAOFactory;
import com.pelvavan.tools.welnelin.bank.model.BankInfo;
import com.pelvavan.tools.welnelin.utils.MoneyParser;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankSmsParser {

	private static final String HONORIFICS = "先生|女士|小姐";//尊称

	private static final Pattern AMOUNT_PATTERN = Pattern
			.compile("(账单金额)(人民币|美元|rmb|$|￥|)?[\\+-]?(\\d+)(,[0-9]{3})*(.?)(\\d+)");
	private static final Pattern TAIL_NUMBER_PATTERN = Pattern
			.compile("(您|你)?(尾号)(\\S)*([0-9]+)");

	private static final Pattern DUE_DATE_PATTERN = Pattern
			.compile("(到期)(\\S)*[0-1]?([0-9]){1,2}(月|-|\\\\|/)[0-3]?[0-9]{1}(日)?");
	private static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]+");
	private static final Pattern BRACKET_PATTERN = Pattern
			.compile("(【|\\[){1}(\\S)*(】|\\]){1}");
	private static final Pattern HONORIFIC_NAME_PATTERN = Pattern
			.compile("^(尊敬的)+(.*)(" + HONORIFICS + ")");
	private static final Pattern CREDIT_CARD_PATTERN = Pattern
			.compile("(信用卡)|(还款)");

	private static final Pattern DEPOSIT_CARD_PATTERN = Pattern
			.compile("(您|你)(.*)(储蓄卡|储蓄账户|卡)");

	private static final Pattern EXPENSE_PATTERN = Pattern
			.compile("(消费|支出)");

	private static final Pattern INCOME_PATTERN = Pattern
			.compile("(收入)");

	/**
	 * Income is checked first, so a body containing both 收入 and 消费 yields 1; a body with neither
	 * yields 3.
	 */
	static int parseMoneyType(String body) {
		Matcher m = INCOME_PATTERN.matcher(body);
		if (m.find()) {
			return 1;
		} else {
			m = EXPENSE_PATTERN.matcher(body);
			if (m.find()) {
				return 0;
			} else {
				return 3;
			}
		}
	}

	/**
	 * Credit wording is tested first, so 还款 alone gives 1; a 您…卡 phrase gives 0, and anything else
	 * gives 2.
	 */
	static int parseCardType(String body) {
		Matcher m = CREDIT_CARD_PATTERN.matcher(body);

		if (m.find()) {
			return 1;
		} else {
			m = DEPOSIT_CARD_PATTERN.matcher(body);
			if (m.find()) {
				return 0;
			} else {
				return 2;
			}
		}
	}

	/**
	 * The pattern is anchored at the start and (.*) is greedy, so the match runs to the last
	 * honorific; for "尊敬的X先生" stripping every honorific and 尊敬的 leaves "X". The sex is female if
	 * 女士 or 小姐 appears anywhere in the match.
	 */
	static AccountOwner parseOwner(String body) {
		Matcher m = HONORIFIC_NAME_PATTERN.matcher(body);
		AccountOwner user = null;
		if (m.find()) {
			user = new AccountOwner();
			String group = m.group();
			if (group.indexOf("女士") > -1 || group.indexOf("小姐") > -1) {
				user.setSex(AccountOwner.SEX_FEMALE);
			} else {
				user.setSex(AccountOwner.SEX_MALE);
			}
			String name = m.group().replaceAll(
					HONORIFICS + "|尊敬的", "");
			user.setName(name);
		}
		return user;
	}

	/**
	 * Takes the first MoneyParser.NUMBER_PATTERN match inside the span that starts at 尾号; returns
	 * null when either pattern finds nothing.
	 */
	static String parseTailNumber(String body) {
		Matcher m = TAIL_NUMBER_PATTERN.matcher(body);
		if (m.find()) {
			String amountGroup = m.group();
			m = MoneyParser.NUMBER_PATTERN.matcher(amountGroup);
			if (m.find()) {
				amountGroup = m.group();
				return amountGroup.toString();
			}
		}
		return null;
	}

	static long parseDueDate(String body, Date createTime) {
		long dueDate = 0;
		Matcher m = DUE_DATE_PATTERN.matcher(body);
		if (m.find()) {
			int month = 0;
			int day = 1;
			String dateGroup = m.group();
			// 月、日可以只有一位数字（NUMBER_PATTERN 至少要两位）
			m = DIGITS_PATTERN.matcher(dateGroup);
			// The month and day are the last two digit runs, so a leading year is skipped.
			String previous = null;
			String last = null;
			while (m.find()) {
				previous = last;
				last = m.group();
			}
			// With digit runs "12" and "5" this gives month 11 (Calendar months are zero-based)
			// and day 5; a single run sets only the month and keeps day 1.
			if (previous != null) {
				month = Integer.valueOf(previous) - 1;
				day = Integer.valueOf(last);
			} else if (last != null) {
				month = Integer.valueOf(last) - 1;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			// The due instant is the last millisecond of that day.
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MILLISECOND, 999);
			// getYear counts from 1900 and getMonth from 0, which matches Calendar.MONTH.
			int year = createTime.getYear() + 1900;
			/**
			 * 如果到期日期是1月，而且收到短信的月份不是1月，说明是第二年1月到期
			 */
			if (month == 0 && createTime.getMonth() != month) {
				year = year + 1;
			}
			calendar.set(Calendar.YEAR, year);
			dueDate = calendar.getTimeInMillis();
		}
		return dueDate;
	}

	/**
	 * An unknown sender gives id 0. Only then is the first 【…】 or […] group in the body stripped
	 * of its brackets and looked up by name. If that lookup fails, a new BankInfo carries the raw
	 * name, which is null when no bracket matched.
	 */
	static BankInfo findBankInfo(Context context, String body, String address) {
		BankNumber bankNumber = BankDAOFactory.getBankNumberDAO(context)
				.findByAddress(address);
		Integer bankId = 0;
		if (bankNumber != null) {
			bankId = bankNumber.getBankId();
		}
		BankInfo bankInfo = BankInfoProvider.getBankInfo(context, bankId);
		if (bankInfo.getId() == 0) {
			Matcher m = BRACKET_PATTERN.matcher(body);
			String bankName = null;
			if (m.find()) {
				String group = m.group();
				bankName = group.replaceAll("【|】|\\[|\\]", "");
			}
			bankInfo = BankInfoProvider.getBankInfo(context, bankName);
			if (bankInfo == null) {
				bankInfo = new BankInfo();
				bankInfo.setName(bankName);
			}
		}
		return bankInfo;
	}

	/**
	 * The greedy (.*) stretches the match from 余额 to the last digit in the body, and
	 * parseFirstAmount then picks the first amount in that span; returns null when nothing
	 * matches.
	 */
	static Double parseBalance(String body) {
		Pattern p = Pattern.compile("(余额|余額)" + "(.*)([0-9]+)(\\.?)([0-9]+)");
		Matcher m = p.matcher(body);
		if (m.find()) {
			String amountGroup = m.group();
			Double money = MoneyParser.parseFirstAmount(amountGroup);
			if (money != null) {
				return money;
			}
		}
		return null;
	}

}

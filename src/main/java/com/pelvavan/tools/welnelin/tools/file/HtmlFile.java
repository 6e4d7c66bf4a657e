/*
 * Builds an HTML report of an account book's records as one bordered table, plus a header line
 * with the date range, per-currency payout, income and net totals, and a print link.
 * onExportNewFile starts the buffer with the column header and clears the per-export state. Each
 * onExportAccountRecord call appends one row, tallies its money by currency and widens the date
 * range. saveFile then wraps the rows in the page, styles and script, and writes everything to
 * disk. The fields are shared between these calls, so records added before onExportNewFile would
 * mix totals from an earlier export.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.ConvertString;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HtmlFile extends AbsExportedFile<StringBuilder> {

	/**
	 * Occur time of the last record passed in; it is printed first in the date scope. With no
	 * records it keeps its earlier value, which is zero on a new instance.
	 */
	private long mStartTime;
	/**
	 * Occur time of the first record after each reset of isFirst; it is printed second in the date
	 * scope.
	 */
	private long mEndTime;
	private boolean isFirst = true;
	/**
	 * Running income totals keyed by currency sign, filled through fillMoney and cleared for each
	 * new export.
	 */
	private Map<String, Double> mIncome = new HashMap<String, Double>();
	private Map<String, Double> mPayout = new HashMap<String, Double>();

	public HtmlFile(Application context) {
		super(context);
	}

	/**
	 * The eleven %s placeholders are filled in order by the eleven strings passed to
	 * String.format, so adding a column needs both a th and an argument in the same position.
	 */
	private String getTableHeader() {
		StringBuilder header = new StringBuilder();
		header.append("<table class='data_box' border='1px' borderColor='#557488'>")
		      .append("<tr><th width='60px'>%s</th>")
		      .append("<th width='100px'>%s</th>")
		      .append("<th width='100px'>%s</th>")
		      .append("<th width='50'>%s</th>")
		      .append("<th width='60px'>%s</th>")
		      .append("<th width='50px'>%s</th>")
		      .append("<th width='200px'>%s</th>")
		      .append("<th width='200px'>%s</th>")
		      .append("<th width='100px'>%s</th>")
		      .append("<th width='200px'>%s</th>")
		      .append("<th>%s</th></tr>");
		return String.format(header.toString(), mContext.getString(R.string.text_export_html_number),
		                     mContext.getString(R.string.text_export_html_date),
		                     mContext.getString(R.string.text_export_html_occur_date),
		                     mContext.getString(R.string.text_export_html_currency),
		                     mContext.getString(R.string.text_export_html_money),
		                     mContext.getString(R.string.text_export_html_type),
		                     mContext.getString(R.string.text_export_html_name),
		                     mContext.getString(R.string.data_mgr_account_name),
		                     mContext.getString(R.string.data_mgr_account_type),
		                     mContext.getString(R.string.text_export_html_address),
		                     mContext.getString(R.string.text_export_html_gain));
	}

	@Override
	protected StringBuilder onExportNewFile(String filePath) {
		StringBuilder body = new StringBuilder(getTableHeader());
		// Resetting these lets the same instance export again without carrying over the first date
		// or the totals.
		isFirst = true;
		mIncome.clear();
		mPayout.clear();
		return body;
	}

	@Override
	protected boolean saveFile(AccountBook book, StringBuilder body, String filePath) {
		boolean result = true;
		IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(mContext);
		// Closes the table that was opened by getTableHeader in onExportNewFile.
		body.append("</tr></table>");
		StringBuilder script = new StringBuilder("<script language='javascript'>");
		script.append("var onMouseOver=function(obj, idx){obj.className='gray_bg';};")
		      .append("var onMouseOut=function(obj, idx){if(idx % 2 == 0) {obj.className='gray_bg';} else {obj.className='white_bg';};};")
		      .append("</script>");
		StringBuilder style = new StringBuilder("<style type='text/css'>");
		style.append("body{font-size:12px;}\n")
		     .append(".data_box{border-collapse:collapse;font-size:12px;}\n.data_box th{background-color:#557488;color:#fff;padding:4px;}\n")
		     .append(".data_box th{padding:4px;}")
		     .append(".gray_bg{background-color:#f7f8f9}\n")
		     .append(".white_bg{background-color:#fff}")
		     .append(".action{text-align:right;margin-bottom:5px;position:relative;overflow:hidden;}")
		     .append(".action .a_left{float:left;text-align:left}")
		     .append(".action .a_right{float:right;}")
		     .append(".action a{color:#000;font-weight:bold;}")
		     .append(".fc_red{color:red;}")
		     .append(".fc_green{color:green;}")
		     .append(".app_info{font-size:12px;color:#000;margin-top:5px;text-align:right;}")
		     .append("</style>");
		// The book name is escaped because it goes straight into markup.
		StringBuilder html = new StringBuilder("<html><head><title>" + escapeHtml(book.getName()) + "</title>");
		html.append(style)
		    .append(script)
		    .append("<meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body>")
		    .append("<div class='action'>")
		    .append("<div class='a_left'>")
		    .append(mContext.getString(R.string.data_mgr_date_scope,
		                               DateFormat.format("yyyy-MM-dd", mStartTime),
		                               DateFormat.format("yyyy-MM-dd", mEndTime)))
		    .append("&nbsp;")
		    .append(mContext.getString(R.string.data_mgr_payout_total, logic.formatTotals(mPayout)))
		    .append("&nbsp;")
		    .append(mContext.getString(R.string.data_mgr_income_total, logic.formatTotals(mIncome)))
		    .append("&nbsp;")
		    .append(mContext.getString(R.string.data_mgr_html_total));
		// Net total per currency, computed as income minus payout by getTotalMoney.
		html.append("<span class='fc_green'>" + logic.formatTotals(getTotalMoney(mPayout, mIncome)) + "</span>");
		html.append("</div>")
		    .append("<div class='a_right'><a href='javascript:window.print();'>" + mContext.getString(R.string.data_mgr_html_print) + "</a></div></div>")
		    .append(body)
		    .append("<div class='app_info'>");
		DateFormatter.getFormatter("yyyy-MM-dd").applyPattern("yyyy-MM-dd HH:mm:ss");
		String appName = mContext.getString(R.string.app_name);
		// Footer with the app name and the current time, formatted down to the second.
		String footer = mContext.getString(R.string.data_mgr_create_html_at, appName,
		                                   DateFormatter.getFormatter("yyyy-MM-dd HH:mm:ss")
		                                                  .format(System.currentTimeMillis()));
		html.append(footer)
		    .append("</div>")
		    .append("</body></html>");
		try {
			FileWriter fw = new FileWriter(filePath);
			fw.append(html);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;

	}

	@Override
	protected void onExportAccountRecord(int i, AccountRecord ar, StringBuilder body) throws IOException {
		// Row numbers shown in the table start at 1, while i starts at 0.
		String pre = (i + 1) + "";
		String address = "&nbsp;";
		String gain = ar.getGain();
		if (ar.getAddress() != null) {
			address = escapeHtml(ar.getAddress().getName());
		}
		if (isFirst) {
			mEndTime = ar.getOccurAt();
			isFirst = false;
		}
		mStartTime = ar.getOccurAt();
		// Empty cells get &nbsp; so the bordered cell still renders.
		if (gain == null || gain.equals("")) {
			gain = "&nbsp;";
		} else {
			gain = escapeHtml(gain);
		}
		List<String> picList = ar.getPicList();
		if (picList != null && !picList.isEmpty()) {
			for (String pic : picList) {
				// The links are relative, so they resolve against a pic folder next to the saved
				// HTML file.
				gain += "&nbsp;<a href='pic/" + escapeHtml(pic) + "' target='_blank'>"
				        + mContext.getString(R.string.data_file_html_att) + "</a>&nbsp;";
			}
		}
		if (i % 2 == 0) {
			body.append("<tr class='gray_bg'");
		} else {
			body.append("<tr class='white_bg'");
		}
		body.append(" onmouseover='onMouseOver(this, " + i + ")'")
		    .append(" onmouseout='onMouseOut(this, " + i + ")'>");
		// Only type 1 counts as income; every other type is added to the payout totals.
		if (ar.getType() == 1) {
			fillMoney(mIncome, ar);
		} else {
			fillMoney(mPayout, ar);
		}
		// A record without an account shows "-" in both account columns.
		String account = "-";
		String accountType = "-";
		Account findedAccount = ar.getAccount();
		if (findedAccount != null) {
			account = escapeHtml(findedAccount.getAlias());
			accountType = ConvertString.getAccountTypeText(mContext, findedAccount.getType());
		}
		body.append("<td>" + pre + "</td>")
		    .append("<td>" + DateFormat.format("yyyy-MM-dd", ar.getCreateAt()) + "</td>")
		    .append("<td>" + DateFormat.format("yyyy-MM-dd", ar.getOccurAt()) + "</td>")
		    .append("<td>" + escapeHtml(ar.getCurrencySign()) + "</td>")
		    .append("<td>" + ar.getMoney() + "</td>")
		    .append("<td>" + ConvertString.getAccountRecordTypeStr(mContext, ar.getType()) + "</td>")
		    .append("<td> " + escapeHtml(ar.getName()) + " </td>")
		    .append("<td>" + account + "</td>")
		    .append("<td> " + accountType + "</td>")
		    .append("<td>" + address + "</td>")
		    .append("<td>" + gain + "</td>")
		    .append("</tr>");

	}

	/**
	 * Because of String.valueOf, a null value is printed as the text "null". TextUtils.htmlEncode
	 * escapes characters such as <, >, & and quotes.
	 */
	private static String escapeHtml(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Keeps a running sum per currency sign. For example, records of 10.5 and 4.5 with the same
	 * sign leave 15.0 under that sign.
	 */
	private void fillMoney(Map<String, Double> money, AccountRecord ar) {
		String currencySign = ar.getCurrencySign();
		if (!money.containsKey(currencySign)) {
			money.put(currencySign, 0d);
		}
		money.put(currencySign, money.get(currencySign) + ar.getMoney());
	}

	private Map<String, Double> getTotalMoney(Map<String, Double> payoutMoneyInfo,
	      Map<String, Double> incomeMoneyInfo) {
		// copy so that the payout values are not overwritten by the income values
		Map<String, Double> moneyInfo = new HashMap<String, Double>(payoutMoneyInfo);
		// After putAll, the map holds the union of both key sets. The loop then overwrites every
		// value, so the income values copied here never reach the result.
		moneyInfo.putAll(incomeMoneyInfo);
		// The loop runs over an array copy of the keys while it writes back into the same map. A
		// currency that is missing on one side counts as zero. For example, payout {$:30} and
		// income {$:100, €:5} give {$:70, €:5} before rounding.
		for (Object key : moneyInfo.keySet().toArray()) {
			Double payout = payoutMoneyInfo.get(key);
			Double income = incomeMoneyInfo.get(key);
			if (payout == null) {
				payout = 0d;
			}
			if (income == null) {
				income = 0d;
			}
			moneyInfo.put(key.toString(), MoneyUtils.round(income - payout));
		}
		return moneyInfo;
	}

	@Override
	public void importData(long accountBookId, String fileName, BasicBackupLogic.BackupListener listener) {
		// The HTML output is export-only and cannot be read back.
		throw new UnsupportedOperationException();
	}

	@Override
	public String getFileExt() {
		return "html";
	}
}

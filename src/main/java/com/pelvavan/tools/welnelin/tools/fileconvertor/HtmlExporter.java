/*
 * Turns account records into an HTML page with one table row per record, driven by FileExporter:
 * createWriter starts a StringBuilder with the header row, writeRecord appends a row and updates
 * the date and total fields, and closeWriter wraps the table in a full page and writes it. The
 * page header shows the date range, payout and income totals per currency sign, and their
 * difference; the footer shows the creation time. Because this state lives in instance fields, one
 * instance builds one file at a time.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic.BackupListener;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the table in memory and writes the whole page on close; the date range and per-currency
 * totals are gathered while rows are written and start again for each file.
 */
public class HtmlExporter extends FileExporter<StringBuilder> {
    /**
     * occurAt of the first and of the latest row written; the page passes lastOccurAt as the first
     * date of the range and firstOccurAt as the second.
     */
    private long firstOccurAt;
    private long lastOccurAt;
    /**
     * Reset with the totals for each new file, so each book's page has its own dates and totals.
     */
    private boolean isFirstRecord = true;
    /**
     * Sums of money per currency sign: type 0 records go to payoutTotals and type 1 to
     * incomeTotals; other types, such as transfers, are in neither.
     */
    private Map<String, Double> payoutTotals = new HashMap<>();
    private Map<String, Double> incomeTotals = new HashMap<>();

	@Override
	protected StringBuilder createWriter(String filePath) {
		return createBuilder(filePath);
	}

	@Override
	protected boolean closeWriter(StringBuilder writer, String filePath) {
		return buildHtmlDocument(writer, filePath);
	}

	@Override
	protected void writeRecord(int index, AccountRecord item,
			StringBuilder writer) throws Exception {
		writeHtmlRow(index, item, writer);
	}

	public HtmlExporter(Application application) {
        super(application);
    }

    /**
     * Eleven header cells whose order must match the cells writeHtmlRow emits: number, create
     * date, occur date, currency, money, type, name, account, account type, address, gain.
     */
    private String buildTableHeader() {
        return String.format("<table class='data_box' border='1px' borderColor='#557488'>" + "<tr><th width='50px'>%s</th>" + "<th width='90px'>%s</th>" + "<th width='90px'>%s</th>" + "<th width='50'>%s</th>" + "<th width='60px'>%s</th>" + "<th width='50px'>%s</th>" + "<th width='150px'>%s</th>" + "<th width='200px'>%s</th>" + "<th width='100px'>%s</th>" + "<th width='100px'>%s</th>" + "<th>%s</th></tr>", new Object[]{this.app.getString(R.string.text_export_html_number), this.app.getString(R.string.text_export_html_date), this.app.getString(R.string.text_export_html_occur_date), this.app.getString(R.string.text_export_html_currency), this.app.getString(R.string.text_export_html_money), this.app.getString(R.string.text_export_html_type), this.app.getString(R.string.text_export_html_name), this.app.getString(R.string.data_mgr_account_name), this.app.getString(R.string.data_mgr_account_type), this.app.getString(R.string.text_export_html_address), this.app.getString(R.string.text_export_html_gain)});
    }

    protected StringBuilder createBuilder(String filePath) {
        isFirstRecord = true;
        payoutTotals.clear();
        incomeTotals.clear();
        // The header row opens the table; rows are appended after it and the closing tags are
        // added in buildHtmlDocument.
        return new StringBuilder(buildTableHeader());
    }

    /**
     * Returns the writeFile result, where false makes writeRecords throw IllegalStateException;
     * the page title is the escaped base name from FileUtils.
     */
    protected boolean buildHtmlDocument(StringBuilder table, String filePath) {
        StringBuilder content = new StringBuilder();
        String fileName = escapeHtml(FileUtils.getBaseName(filePath));
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(this.app);
        table.append("</tr></table>");
        StringBuilder style = new StringBuilder();
        StringBuilder script = new StringBuilder();
        // The hover script sets gray on mouse over and on mouse out restores gray for even indexes
        // and white for odd ones, matching the classes writeHtmlRow gives each row.
        script = script.append("<script language='javascript'>").append("var onMouseOver=function(obj, idx){obj.className='gray_bg';};").append("var onMouseOut=function(obj, idx){if(idx % 2 == 0) {obj.className='gray_bg';} else {obj.className='white_bg';};};").append("</script>");
        style.append("<style type='text/css'>").append("body{font-size:14px;}\n").append(".date{text-align:center;}\n").append(".currency{text-align:center;font-weight:bold}\n").append(".index{font-weight:bold;text-align:center}\n").append(".money{font-weight:bold;}\n").append(".account_record_type{text-align:center}").append(".data_box{border-collapse:collapse;font-size:12px;}\n.data_box th{background-color:#d7e9b9;color:#000;padding:4px;}\n").append(".data_box th{padding:4px;}").append(".data_box td{padding:4px;text-align:center}\n").append(".gray_bg{background-color:#f7f8f9}\n").append(".white_bg{background-color:#fff}").append(".action{text-align:right;margin-bottom:5px;position:relative;overflow:hidden;}").append(".action .a_left{float:left;text-align:left}").append(".action .a_right{float:right;}").append(".action a{color:#000;font-weight:bold;}").append(".fc_red{color:red;}").append(".fc_green{color:green;}").append(".app_info{font-size:12px;color:#000;margin-top:5px;text-align:right;}").append("</style>");
        // The total after data_mgr_html_total is income minus payout per currency from diffTotals;
        // all three totals pass through logic.formatTotals and are escaped.
        content.append("<html><head><title>").append(fileName).append("</title>").append(style).append(script).append("<meta http-equiv='Content-Type' content='text/html; charset=UTF-8'></head><body>").append("<div class='action'>").append("<div class='a_left'>").append(this.app.getString(R.string.data_mgr_date_scope, new Object[]{DateFormat.format("yyyy-MM-dd", this.lastOccurAt), DateFormat.format("yyyy-MM-dd", this.firstOccurAt)})).append("&nbsp;").append(this.app.getString(R.string.data_mgr_payout_total, new Object[]{escapeHtml(logic.formatTotals(this.payoutTotals))})).append("&nbsp;").append(this.app.getString(R.string.data_mgr_income_total, new Object[]{escapeHtml(logic.formatTotals(this.incomeTotals))})).append("&nbsp;").append(this.app.getString(R.string.data_mgr_html_total)).append("<span>").append(escapeHtml(logic.formatTotals(diffTotals(this.payoutTotals, this.incomeTotals)))).append("</span>").append("</div>").append("<div class='a_right'><a href='javascript:window.print();'>").append(this.app.getString(R.string.data_mgr_html_print)).append("</a></div></div>").append(table).append("<div class='app_info'>");
        SimpleDateFormat formatter = DateFormatter.getFormatter("yyyy-MM-dd");
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        String appName = this.app.getString(R.string.app_name);
        // The footer stamps the current time, so two exports of the same data differ in this line.
        content.append(this.app.getString(R.string.data_mgr_create_html_at, new Object[]{appName, DateFormatter.getFormatter("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(System.currentTimeMillis()))})).append("</div>").append("</body></html>");
        return writeFile(filePath, content);
    }

    /**
     * null passes through as null; other text has characters such as < and & turned into entities
     * by TextUtils.htmlEncode.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Returns true only when the append and close both succeed; FileWriter uses the platform
     * default charset, which is UTF-8 on Android, matching the page's meta tag.
     */
    private boolean writeFile(String filePath, StringBuilder content) {
        boolean result = false;
        try {
            FileWriter writer = new FileWriter(filePath);
            writer.append(content);
            writer.close();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void writeHtmlRow(int index, AccountRecord item, StringBuilder writer) throws IOException {
        // Empty values become &nbsp; so each cell still has content.
        String place = "&nbsp;";
        String attachmentList = item.getGain();
        String warning = "&nbsp;";
        if (item.getPlace() != null) {
            place = escapeHtml(item.getPlace().getName());
        }
        // The first row written for the file fixes firstOccurAt; every row overwrites lastOccurAt.
        if (this.isFirstRecord) {
            this.firstOccurAt = item.getOccurAt();
            this.isFirstRecord = false;
        }
        this.lastOccurAt = item.getOccurAt();
        // Gain text is escaped, then one link per picture is appended pointing at pic/<name>
        // relative to the page; two pictures give two links after the gain text.
        if (attachmentList == null || attachmentList.equals("")) {
            attachmentList = warning;
        } else {
            attachmentList = escapeHtml(attachmentList);
        }
        List<String> picList = item.getPicList();
        if (picList != null && !picList.isEmpty()) {
            for (String pic : picList) {
                String link = String.format("&nbsp;<a href='pic/%s' target='_blank'>%s</a>&nbsp;", escapeHtml(pic), this.app.getString(R.string.data_file_html_att));
                attachmentList = attachmentList + link;
            }
        }
        // Even indexes get gray_bg and odd ones white_bg, so index 0 is gray and shown as row
        // number 1.
        if (index % 2 == 0) {
            writer.append("<tr class='gray_bg'");
        } else {
            writer.append("<tr class='white_bg'");
        }
        writer.append(" onmouseover='onMouseOver(this, " + index + ")'").append(" onmouseout='onMouseOut(this, " + index + ")'>");
        // Totals grow as rows are written, so only records passed to this method are counted.
        int type = item.getType();
        if (type == 1) {
            addToTotals(this.incomeTotals, item);
        }
        if (type == 0) {
            addToTotals(this.payoutTotals, item);
        }
        // Without an account, both account cells show "-".
        String accountAlias = "-";
        String accountType = "-";
        Account account = item.getAccount();
        if (account != null) {
            accountAlias = escapeHtml(AccountDisplayUtils.getAccountAlias(this.app, account));
            accountType = LabelHelper.getAccountTypeLabel(this.app, account.getType());
        }
        String typeLabel = LabelHelper.getTypeLabel(this.app, type);
        // Cells follow the header order from buildTableHeader; a cell added or removed here must
        // be changed there too.
        writer.append("<td class='index'>" + (index + 1) + "</td>");
        writer.append("<td class='date'>");
        writer.append(DateFormat.format("yyyy-MM-dd", item.getCreateAt()));
        writer.append("</td>");
        writer.append("<td class='date'>");
        writer.append(DateFormat.format("yyyy-MM-dd", item.getOccurAt()));
        writer.append("</td>");
        writer.append("<td class='currency'>");
        writer.append(escapeHtml(item.getCurrencySign()));
        writer.append("</td>");
        writer.append("<td class='money'>");
        writer.append(MoneyUtils.formatMoney(item.getMoney()));
        writer.append("</td>");
        writer.append("<td style='account_record_type'>");
        writer.append(typeLabel);
        writer.append("</td>");
        writer.append("<td> " + escapeHtml(item.getName()) + " </td>");
        writer.append("<td>" + accountAlias + "</td>");
        writer.append("<td> " + accountType + "</td>");
        writer.append("<td>" + place + "</td>");
        writer.append("<td style='text-align:left'>" + attachmentList + "</td>");
        writer.append("</tr>");
    }

    /**
     * Starts a new currency at 0.0 before adding, so two "$" records of 10 and 5.5 give "$" =
     * 15.5.
     */
    private void addToTotals(Map<String, Double> totals, AccountRecord item) {
        String c = item.getCurrencySign();
        if (!totals.containsKey(c)) {
            totals.put(c, 0.0d);
        }
        totals.put(c, totals.get(c) + item.getMoney());
    }

    /**
     * Covers every currency found in either map, counting a missing side as 0 and rounding with
     * MoneyUtils.round. Income {$:100} and payout {$:30, EUR:20} give {$:70, EUR:-20}.
     */
    private Map<String, Double> diffTotals(Map<String, Double> payOutTotals, Map<String, Double> incomeTotals) {
        Map<String, Double> results = new HashMap<>();
        String[] payOutKeys = null;
        String[] incomeKeys = null;
        Set<String> sets = incomeTotals.keySet();
        if (sets != null) {
            incomeKeys = (String[]) sets.toArray(new String[0]);
        }
        Set<String> payOutSets = payOutTotals.keySet();
        if (payOutSets != null) {
            payOutKeys = (String[]) payOutSets.toArray(new String[0]);
        }
        for (String k : CommonUtils.mergeArrays(incomeKeys, payOutKeys)) {
            Double payOutMoney = payOutTotals.get(k);
            Double incomeMoney = incomeTotals.get(k);
            if (payOutMoney == null) {
                payOutMoney = 0.0d;
            }
            if (incomeMoney == null) {
                incomeMoney = 0.0d;
            }
            Double difference = MoneyUtils.round(incomeMoney.doubleValue() - payOutMoney.doubleValue());
            results.put(k.toString(), difference);
        }
        return results;
    }

    /**
     * This exporter has no per-book path export; HTML comes only from exportRecords and
     * exportBooks.
     */
    @Override
    public void exportAccount(long accountBookId, String filePath, BackupListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * buildFilePath appends this, giving names such as Home.html.
     */
    @Override
    public String getExtension() {
        return "html";
    }
}

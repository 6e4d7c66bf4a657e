/*
 * Writes account records as UTF-8 CSV lines through ExcelCSVPrinter when driven by FileExporter,
 * and in exportAccount turns the rows held in a CsvConfig into stored records. On the writing
 * side, createWriter opens the file and writes a byte order mark, writeRecord emits one ten-column
 * line per record, and closeWriter flushes and closes. On the reading side, each row becomes an
 * AccountRecord through the fieldMap codes and is saved through the record logic while the
 * listener receives progress. Only instances built with a CsvConfig can run exportAccount.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;

import com.Ostermiller.util.ExcelCSVPrinter;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic.BackupListener;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Place;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.global.LabelHelper;
import com.pelvavan.tools.welnelin.utils.DateFormatter;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;

public class CsvExporter extends FileExporter<ExcelCSVPrinter> {
    /**
     * Record type codes: 0 for payout, 1 for income, 2 for transfer; importCsv sets the same 0 and
     * 1 values.
     */
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_PAYOUT = 0;
    public static final int TYPE_TRANSFER = 2;
    private static final String ENCODING = "UTF-8";
    /**
     * Stays null with the one-argument constructor, which ExporterFactory uses, and exportAccount
     * then throws.
     */
    private CsvConfig config;

	@Override
	protected ExcelCSVPrinter createWriter(String filePath) {
		return createPrinter(filePath);
	}

	@Override
	protected void writeRecord(int index, AccountRecord item,
			ExcelCSVPrinter writer) throws Exception {
		writeCsvRow(index, item, writer);
	}

	@Override
	protected boolean closeWriter(ExcelCSVPrinter writer, String filePath) {
		return closePrinter(writer, filePath);
	}

	public CsvExporter(Application application, CsvConfig config) {
        super(application);
        this.config = config;
    }

    public CsvExporter(Application application) {
        super(application);
    }

    /**
     * Returns null when the file cannot be opened or the byte order mark cannot be written; the
     * error is only printed, so callers get no exception here.
     */
    protected ExcelCSVPrinter createPrinter(String filePath) {
        ExcelCSVPrinter p = null;
        try {
            OutputStream out = new FileOutputStream(new File(filePath));
            // UTF-8 byte order mark so spreadsheet programs detect the encoding
            out.write(new byte[]{(byte) 239, (byte) 187, (byte) 191});
            OutputStreamWriter w = new OutputStreamWriter(out, ENCODING);
            p = new ExcelCSVPrinter(w);
            // With auto flush on, written lines reach the file without waiting for closePrinter.
            p.setAutoFlush(true);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return p;
    }

    /**
     * Returns true only when both flush and close succeed; false makes FileExporter.writeRecords
     * throw IllegalStateException, which exportRecords reports to the listener.
     */
    protected boolean closePrinter(ExcelCSVPrinter p, String filePath) {
        boolean z = false;
        try {
            p.flush();
            p.close();
            z = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Writes one line with the columns date, currency sign, money, type label, name, account
     * alias, account type, place name, gain and account uid.
     */
    protected void writeCsvRow(int index, AccountRecord item, ExcelCSVPrinter printer) throws Exception {
        String accountType = null;
        String accountAlias = null;
        String accountId = null;

        Place place = item.getPlace();
        // A missing place or place name gives an empty column, and a null gain is handled the same
        // way.
        String tag1 = (place == null || place.getName() == null) ? "" : item.getPlace().getName();
        String gain = item.getGain() == null ? "" : item.getGain();
        Account account = item.getAccount();
        // Without an account, the alias, account type and uid values stay null.
        if (account != null) {
            accountAlias = AccountDisplayUtils.getAccountAlias(this.app, account);
            accountId = account.getUid();
            accountType = LabelHelper.getAccountTypeLabel(this.app, account.getType());
        }
        double money = item.getMoney();
        long occurAt = item.getOccurAt();
        // Only the day of occurAt is written; the time of day is dropped.
        SimpleDateFormat dateFormat = DateFormatter.getFormatter("yyyy-MM-dd");
        printer.writeln(new String[]{dateFormat.format(Long.valueOf(occurAt)), item.getCurrencySign(),
                String.valueOf(money), LabelHelper.getTypeLabel(this.app, item.getType()),
                item.getName(), accountAlias, accountType, tag1, gain, accountId});
    }

    @Override
    public void exportAccount(long accountId, String filePath, BackupListener listener) {
        // The config is only set by the two-argument constructor, and an empty fieldMap would map
        // no column, so these cases stop before the listener is called.
        if (this.config == null) {
            throw new IllegalArgumentException("Invalid arguments");
        }
        if (this.config.rows == null || this.config.fieldMap == null || this.config.fieldMap.size() == 0) {
            throw new IllegalArgumentException("Invalid arguments");
        }
        if (listener != null) {
            listener.onPrepare();
        }
        importCsv(accountId, this.config, listener);
        if (listener != null) {
            // The cast picks the String[] overload of onFinish, so no file paths are reported for
            // an import.
            listener.onFinish((String[]) null);
        }
    }

    /**
     * Each row becomes one record; fieldMap maps a column index to a field code, and unmapped
     * columns are ignored. Bad numbers or dates leave that field unset instead of dropping the
     * row.
     */
    private void importCsv(long accountBookId, CsvConfig config, BackupListener listener) {
        // count only advances when a listener exists; size is the row count, so a three-row import
        // reports 1/3, 2/3 and 3/3 whether or not each save succeeded.
        int count = 0;
        int size = config.rows.size();
        for (String[] row : config.rows) {
            AccountRecord accountRecord = new AccountRecord();
            accountRecord.setAccountBookId(accountBookId);
            // Holds the column 9 value for this row; it is applied only after the record has been
            // saved.
            String accountId = null;
            for (int i = 0; i < row.length; i++) {
                String field = row[i];
                // Codes 0 to 7 set name, gain, money, place, occurAt, type, currency sign and
                // account alias; 8 and 9 handle the account; other codes match no case and the
                // column is skipped.
                Integer type = config.fieldMap.get(i);
                if (type != null) {
                    switch (type) {
                        case 0:
                            accountRecord.setName(field);
                            break;
                        case 1:
                            accountRecord.setGain(field);
                            break;
                        case 2:
                            // A value that is not a number, such as "12,5", is logged and money
                            // stays unset; the row is still saved.
                            try {
                                accountRecord.setMoney(Double.valueOf(field));
                                break;
                            } catch (NumberFormatException e) {
                                LogUtils.logException("importCsvFile", e);
                                break;
                            }
                        case 3:
                            accountRecord.setPlace(new Place(field));
                            break;
                        case 4:
                            // Parsed with the configured dateFormat pattern; any failure leaves
                            // occurAt unset and, unlike money, is not logged.
                            try {
                                accountRecord.setOccurAt(DateFormatter.getFormatter(config.dateFormat).parse(field).getTime());
                                break;
                            } catch (Exception e2) {
                                break;
                            }
                        case 5:
                            // Only mode 2 reads the type from the file: a cell equal to
                            // typeValues[0] gives payout (0), one equal to typeValues[1] gives
                            // income (1), and any other text leaves the type as it was.
                            if (config.importType != 2) {
                                break;
                            }
                            if (field.equals(config.typeValues[0])) {
                                accountRecord.setType(0);
                                break;
                            } else if (field.equals(config.typeValues[1])) {
                                accountRecord.setType(1);
                                break;
                            } else {
                                break;
                            }
                        case 6:
                            accountRecord.setCurrencySign(field);
                            break;
                        case 7:
                            // The alias goes on the row's account, creating an empty Account first
                            // if no earlier column has.
                            if (accountRecord.getAccount() == null) {
                                accountRecord.setAccount(new Account());
                            }
                            accountRecord.getAccount().setAlias(field);
                            break;
                        case 8:
                            // keeps the account id read so far, only makes sure an account exists
                            if (accountRecord.getAccount() == null) {
                                accountRecord.setAccount(new Account());
                            }
                            break;
                        case 9:
                            // Keeps the raw text and makes sure the record has an account; the
                            // value itself is not placed on that account.
                            accountId = field;
                            if (accountRecord.getAccount() != null) {
                                break;
                            } else {
                                accountRecord.setAccount(new Account());
                                break;
                            }
                    }
                }
            }
            // Mode 1 forces type 1 and mode 0 forces type 0 on every row after the columns are read.
            if (config.importType == 1) {
                accountRecord.setType(1);
            } else if (config.importType == 0) {
                accountRecord.setType(0);
            }
            // A save failing with one of these exceptions is logged, the row is skipped along with
            // updateRecordName, and the loop continues with the next row.
            try {
                this.logic.updateRecord(accountRecord, true);
                if (accountId != null) {
                    // Passes the id the record holds after updateRecord together with the column 9
                    // text.
                    this.logic.updateRecordName(accountRecord.getId(), accountId);
                }
            } catch (EmptyAccountRecordNameException e3) {
                LogUtils.logException("CsvFileHandler.importCsvEx", e3);
            } catch (AccountBookNotExistException e4) {
                LogUtils.logException("CsvFileHandler.importCsvEx", e4);
            } catch (EmptyCurrencyException e5) {
                LogUtils.logException("CsvFileHandler.importCsvEx", e5);
            } catch (UnSupportCopyException e6) {
                LogUtils.logException("CsvFileHandler.importCsvEx", e6);
            } catch (AccountRecordAlreadyExistException e7) {
                e7.printStackTrace();
            }
            if (listener != null) {
                count++;
                listener.onProcess(accountRecord, count, size);
            }
        }
    }

    /**
     * Used by FileExporter.buildFilePath to name output files, for example Home.csv.
     */
    @Override
    public String getExtension() {
        return "csv";
    }
}

/*
 * Template for exporting account books to one file per book, with the format-specific steps left
 * to subclasses. exportData walks the books and fetches each book's records through the account
 * record logic. It opens a target with onExportNewFile, writes each record with
 * onExportAccountRecord, then saves with saveFile. The listener sees onPrepare, onProcess per
 * record, onSavingFile per book, and finally onFinish or onError. Any exception inside the loop
 * ends it and goes to onError.
 */
package com.pelvavan.tools.welnelin.tools.file;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class AbsExportedFile<T> implements ExportedFile {
    protected static final String ENCODE_UTF_8 = "UTF-8";
    protected IAccountRecordLogic mAccountRecordLogic;
    protected Application         mContext;

    /**
     * A null context leaves both fields null; exportData calls mAccountRecordLogic before its try
     * block, so it needs a non-null context.
     */
    public AbsExportedFile(Application context) {
        if (context != null) {
            mContext = context;
            mAccountRecordLogic = LogicFactory.getAccountRecordLogic(mContext);
        }
    }

    @Override
    public final void exportData(List<AccountBook> bookList, String toPath, BasicBackupLogic.BackupListener listener) {
        if (listener != null) {
            listener.onPrepare();
        }
        int processNum = 0;
        int totalRecords = mAccountRecordLogic.countInAccountBooks(bookList);

        try {
            // Sized for every book, but a book whose record list is null is skipped and leaves a
            // trailing null: three books with the second skipped give [first path, third path,
            // null].
            String[] fileNames = new String[bookList.size()];
            int position = 0;
            for (AccountBook book : bookList) {
                String toFilePath = getSaveAsFileName(book, toPath);
                List<AccountRecord> recordList = mAccountRecordLogic.listRecordsByAccount(book.getId());
                if (recordList != null) {
                    T exportedFile = onExportNewFile(toFilePath);
                    int size = recordList.size();
                    for (int i = 0; i < size; i++) {
                        AccountRecord record = recordList.get(i);
                        onExportAccountRecord(i, record, exportedFile);
                        // Counts across all books, so onProcess reports progress against the whole
                        // export, e.g. 7 of 20.
                        processNum++;
                        if (listener != null) {
                            listener.onProcess(record, processNum, totalRecords);
                        }
                    }
                    if (listener != null) {
                        listener.onSavingFile();
                    }
                    // A failed save is reported to onError.
                    if (!saveFile(book, exportedFile, toFilePath)) {
                        throw new IOException("Failed to save " + toFilePath);
                    }
                    fileNames[position++] = toFilePath;
                }
            }
            if (listener != null) {
                listener.onFinish(fileNames);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * A separator is appended only when missing, so "/out" and "/out/" both give "/out/Home.csv"
     * for a book named Home in the csv format.
     */
    protected String getSaveAsFileName(AccountBook book, String toPath) {
        if (!toPath.endsWith(File.separator)) {
            toPath += File.separator;
        }
        return toPath + book.getName() + "." + getFileExt();
    }

    @Override
    public void importData(long accountBookId, String srcFile, BasicBackupLogic.BackupListener listener) {
        throw new UnsupportedOperationException();
    }

    protected abstract T onExportNewFile(String newFilePath);

    protected abstract boolean saveFile(AccountBook book, T newFile, String newFilePath);

    protected abstract void onExportAccountRecord(int position, AccountRecord record, T newFile) throws Exception;

}

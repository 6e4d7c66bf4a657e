/*
 * Writes records to files under EXPORT_DIR on external storage, with subclasses supplying the
 * writer type and three steps: createWriter opens one file, writeRecord is called once per record,
 * and closeWriter finishes it and reports success. exportRecords writes one list into one named
 * file, while exportBooks writes one file per account book, named after the book, and carries the
 * progress count across books. Directory setup and failures are reported through the
 * BackupListener.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import android.app.Application;

import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic.BackupListener;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class FileExporter<T> implements Exporter {

    /**
     * Relative to the external storage root returned by SDCardUtils.
     */
    public static final String EXPORT_DIR = "/WelneLin/export/";
    protected Application app;
    protected IAccountRecordLogic logic;

    public FileExporter(Application application) {
        if (application != null) {
            this.app = application;
            this.logic = LogicFactory.getAccountRecordLogic(this.app);
        }
    }

    /**
     * Returns the directory path after creating it and calling onPrepare, or null after onError
     * for an IOException or onSDCardError for a storage failure.
     */
    private String prepareExportDir(BackupListener listener) {
        String exportPath = null;
        try {
            exportPath = SDCardUtils.getExternalPath(EXPORT_DIR);
            SDCardUtils.createDirectories(exportPath);
            if (listener != null) {
                listener.onPrepare();
            }
        } catch (IOException e) {
            exportPath = null;
            if (listener != null) {
                listener.onError(e);
            }
        } catch (SDCardUtils.StorageException e) {
            exportPath = null;
            if (listener != null) {
                listener.onSDCardError();
            }
        }
        return exportPath;
    }

    /**
     * Adds a separator only when missing, then name and extension: ("/x/export", "Home") on the
     * CSV exporter gives "/x/export/Home.csv".
     */
    protected final String buildFilePath(String filePath, String fileName) {
        String filePathNew = filePath;
        if (!filePathNew.endsWith(File.separator)) {
            filePathNew = filePathNew + File.separator;
        }
        return filePathNew + fileName + "." + getExtension();
    }

    @Override
    public final void exportRecords(List<AccountRecord> account, String fileName, int totalCount, int doneCount, BackupListener listener) {
        // A null list returns without any listener callback, not even onPrepare.
        if (account == null) {
            return;
        }
        String filePath = this.prepareExportDir(listener);
        if (filePath != null) {
            String finalFilePath = buildFilePath(filePath, fileName);
            try {
                writeRecords(account, finalFilePath, totalCount, doneCount, listener);
            } catch (IllegalStateException e) {
                if (listener != null) {
                    listener.onError(e);
                }
                return;
            }
            if (listener != null) {
                listener.onFinish(finalFilePath);
            }
        }
    }

    /**
     * doneCount is a local copy, so callers advance their own count; records that throw are
     * printed, skipped and not counted. With doneCount 5, totalCount 12 and three records,
     * onProcess receives 6/12, 7/12 and 8/12.
     */
    private void writeRecords(List<AccountRecord> account, String filePath, int totalCount, int doneCount, BackupListener listener) {
        T writer = createWriter(filePath);
        int size = account.size();
        for (int i = 0; i < size; i++) {
            AccountRecord item = account.get(i);
            try {
                writeRecord(i, item, writer);
                doneCount++;
                if (listener != null) {
                    listener.onProcess(item, doneCount, totalCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            // Sent before closeWriter because some writers, such as HtmlExporter, do all file
            // output on close.
            listener.onSavingFile();
        }
        if (!closeWriter(writer, filePath)) {
            throw new IllegalStateException("Could not write " + filePath);
        }
    }

    @Override
    public final void exportBooks(List<AccountBook> accountBooks, BackupListener listener) {
        String filePath = this.prepareExportDir(listener);
        if (filePath == null) {
            return;
        }
        // Progress is measured against the records of all books together.
        int totalCount = this.logic.countInAccountBooks(accountBooks);
        try {
            // Sized by the number of books; a book whose record list is null gets no file, and the
            // trailing slots stay null.
            String[] exportedFiles = new String[accountBooks.size()];
            int index = 0;
            int doneCount = 0;
            for (AccountBook book : accountBooks) {
                List<AccountRecord> account = this.logic.listRecordsByAccount(book.getId());
                if (account != null) {
                    String fileName = buildFilePath(filePath, book.getName());
                    writeRecords(account, fileName, totalCount, doneCount, listener);
                    // Advances by the full list size even when some records failed inside
                    // writeRecords.
                    doneCount = doneCount + account.size();
                    int index2 = index + 1;
                    exportedFiles[index] = fileName;
                    index = index2;
                }
            }
            if (listener != null) {
                listener.onFinish(exportedFiles);
            }
        } catch (Exception exception) {
            if (listener != null) {
                listener.onError(exception);
            }
        }
    }

    @Override
    public void exportAccount(long accountBookId, String filePath, BackupListener listener) {
        throw new UnsupportedOperationException();
    }

    /**
     * Called once per file before any writeRecord; the returned writer goes to each writeRecord
     * and then to closeWriter.
     */
    protected abstract T createWriter(String filePath);

    /**
     * index is the zero-based position within the current file; an exception skips only this
     * record.
     */
    protected abstract void writeRecord(int index, AccountRecord accountRecord, T writer) throws Exception;

    /**
     * Returns false on failure, which makes writeRecords throw IllegalStateException.
     */
    protected abstract boolean closeWriter(T writer, String filePath);
}

/*
 * Contract for record exporters: a file extension, a per-book export to a path, a multi-book
 * export, and a list export that takes running progress counts from its caller.
 */
package com.pelvavan.tools.welnelin.tools.fileconvertor;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic.BackupListener;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;

import java.util.List;

public interface Exporter {
    String getExtension();

    void exportAccount(long accountBookId, String filePath, BackupListener listener);

    void exportBooks(List<AccountBook> list, BackupListener listener);

    void exportRecords(List<AccountRecord> list, String fileName, int totalCount, int doneCount, BackupListener listener);
}

/*
 * Contract for a backup file format: export account books to files under a folder, import into one
 * book, and give the extension used in file names.
 */
package com.pelvavan.tools.welnelin.tools.file;

import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

public interface ExportedFile {

    void exportData(List<AccountBook> bookList, String destPath, BasicBackupLogic.BackupListener listener);

    void importData(long accountBookId, String srcFilePath, BasicBackupLogic.BackupListener listener);

     /**
     * 获取导出格式支持的文件扩展名，即保存文件的扩展名
     * @return 文件扩展名
     */
    String getFileExt(); 
}

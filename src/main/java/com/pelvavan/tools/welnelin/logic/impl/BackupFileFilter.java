/*
 * Accepts a directory entry purely by its file name, as judged by
 * DataBackupLogic.isBackupFileName; the directory argument is ignored.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import java.io.File;
import java.io.FilenameFilter;

class BackupFileFilter implements FilenameFilter {

    BackupFileFilter(DataBackupLogic dataBackupLogic) {
        this.logic = dataBackupLogic;
    }

    final DataBackupLogic logic;

    @Override
    public boolean accept(File dir, String filename) {
        return DataBackupLogic.isBackupFileName(filename);
    }
}

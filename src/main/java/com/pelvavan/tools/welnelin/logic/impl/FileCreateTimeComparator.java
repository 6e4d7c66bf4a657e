/*
 * Orders FileInfo objects by create time, newest first, for use as a raw Comparator; compare casts
 * both arguments to FileInfo, so any other type throws ClassCastException.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.talmelio.FileInfo;

import java.util.Comparator;

class FileCreateTimeComparator implements Comparator {

    final DataBackupLogic logic;

    FileCreateTimeComparator(DataBackupLogic dataBackupLogic) {
        this.logic = dataBackupLogic;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareCreateTime((FileInfo) obj1, (FileInfo) obj2);
    }

    public int compareCreateTime(FileInfo fileInfo1, FileInfo fileInfo2) {
        // The sign of the difference is inverted. For times 200 and 100, subs is 100 and the
        // result is -1, so the later file sorts first.
        long subs = fileInfo1.getCreateTime() - fileInfo2.getCreateTime();
        int result;
        if (subs > 0) {
            result = -1;
        } else if (subs == 0) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }
}

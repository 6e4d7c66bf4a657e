/*
 * Serializes the full backup into an XML element that is already open: first a total attribute,
 * then each account book with its records, then categories, accounts, recurrents, working funds
 * and budgets through DataBackupLogic helpers. Every section reports progress to the listener
 * against one shared total, starting from the sum of the counts of the sections before it.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

class XmlBackupWriter implements XmlUtils.ContentWriter {

    XmlBackupWriter(DataBackupLogic dataBackupLogic, BasicBackupLogic.BackupListener listener) {
        this.logic = dataBackupLogic;
        this.listener = listener;
    }

    final DataBackupLogic logic;
    final BasicBackupLogic.BackupListener listener;

    @Override
    public void writeContent(final XmlSerializer serializer) throws IOException {
        // All counts are read before anything is written, because the total attribute must be
        // emitted while the enclosing start tag is still open; XmlSerializer rejects attribute
        // calls once content has been written.
        List<AccountBook> accountBooks = logic.accountBookLogic.listAccountBooks();
        int accountRecordCount = logic.accountRecordLogic.getRecordCount();
        int categoryCount = logic.categoryLogic.countCategories(-1);
        int accountCount = logic.accountLogic.getAccountCount();
        int remindCount = logic.recurrentLogic.getRecurrentCount();
        int workingFundCount = logic.workingFundLogic.getWorkingFundCount();
        int budgetCount = logic.budgetLogic.getBudgetCount();
        // Example: 10 records, 5 categories, 3 accounts, 2 recurrents, 1 working fund and 4
        // budgets give a total of 25. The later sections then start their progress at offsets 10
        // for categories, 15 for accounts, 18 for recurrents, 20 for working funds and 21 for
        // budgets.
        int total = accountRecordCount + categoryCount + accountCount + remindCount
                + workingFundCount + budgetCount;
        serializer.attribute("", "total", total + "");

        // write account book and the account records associated with it
        int current = 0;
        // Each book becomes an AccountBook element holding its uuid, name, numeric type, numeric
        // color and a List element with its records.
        for (AccountBook accountBook : accountBooks) {

            serializer.startTag("", "AccountBook");
            serializer.startTag("", "AccountBookUUID");
            serializer.text(accountBook.getUid());
            serializer.endTag("", "AccountBookUUID");

            XmlUtils.writeTag(serializer, "Name", accountBook.getName());
            serializer.startTag("", "AccountBookType");
            serializer.text(accountBook.getType() + "");
            serializer.endTag("", "AccountBookType");
            serializer.startTag("", "RGB_Color");
            serializer.text(accountBook.getRgbColor() + "");
            serializer.endTag("", "RGB_Color");
            serializer.startTag("", "List");
            // Records are fetched by the book's local id; a null result leaves the List element
            // empty.
            List<AccountRecord> accountRecords = logic.accountRecordLogic
                    .listRecordsByAccount(accountBook.getId());
            if (accountRecords != null) {
                for (AccountRecord accountRecord : accountRecords) {
                    // Before serializing, the record's place is replaced with the full place
                    // loaded by its id, so the in-memory record is changed as well.
                    if (accountRecord.getPlace() != null) {
                        accountRecord.setPlace(logic.dataLogic.getPlaceById(accountRecord.getPlace().getId()));
                    }
                    accountRecord.toXML(serializer);
                    if (listener != null) {
                        // current counts records across all books, so progress during this loop
                        // runs from 1 up to the number of records written.
                        listener.onProcess(accountRecord, ++current, total);
                    }
                }
            }
            serializer.endTag("", "List");
            serializer.endTag("", "AccountBook");
        }

        //write category
        logic.writeCategories(serializer, accountRecordCount, total, listener);

        //write account
        logic.writeAccounts(serializer, accountRecordCount + categoryCount, total, listener);

        //write reminder
        logic.writeRecurrents(serializer, accountRecordCount
                + categoryCount + accountCount, total, listener);

        //write working fund
        logic.writeWorkingFunds(serializer, accountRecordCount + categoryCount + accountCount
                + remindCount, total, listener);

        //write budget
        logic.writeBudgets(serializer, accountRecordCount + categoryCount + accountCount
                + remindCount + workingFundCount, total, listener);
    }
}

/*
 * Lists five syncable entity kinds: books, records, categories, bank accounts, recurrents.
 */
package com.pelvavan.tools.welnelin.logic.sync;

public enum SyncEntityType {

    AccountBook, AccountRecord, Category, BankAccount, Recurrent
}

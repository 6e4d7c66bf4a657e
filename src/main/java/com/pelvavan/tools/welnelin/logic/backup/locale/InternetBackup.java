/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelvavan.tools.welnelin.logic.backup.locale;

public class InternetBackup {
}

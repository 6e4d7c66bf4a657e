/*
 * Declares a public class with no fields or methods.
 */
package com.pelvavan.tools.welnelin.ui;

public class AccountRecordShortcutUtils {
}

/*
 * Lets a serializable object supply an AccountRecord when given an Android Context.
 */
package com.pelvavan.tools.welnelin.model;

import android.content.Context;

import java.io.Serializable;

public interface IAccountRecordSource extends Serializable {

    public AccountRecord getAccountRecord(Context context);
}

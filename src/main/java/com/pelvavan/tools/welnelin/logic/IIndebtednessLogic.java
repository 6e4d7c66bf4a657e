/*
 * Declares management of indebtedness entries. By extending IEngine, the same object can run as
 * one of the registered cyclic engines. Besides listing, saving, enabling and deleting, it
 * declares per-entry actions: pre-finish, skip, delay by days and adding an account record. It
 * also declares summaries by record type and a per-month sum as a double array. Saving and
 * enabling declare AccountBookNotExistException.
 */
package com.pelvavan.tools.welnelin.logic;

import com.pelvavan.tools.cyclictask.IEngine;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.model.IndetSummary;

import java.util.List;

public interface IIndebtednessLogic extends IEngine{

	public List<Indebtedness> getIndebtednessList();

	public Indebtedness getNextIndebteness();

	public boolean toggleSaveIndebtedness(Indebtedness indebtedness) throws AccountBookNotExistException;

	public boolean delete(long indebtednessId);

	public void deleteAll();

	public void preFinish(Indebtedness indebtedness);

	public void skipIndebtedness(Indebtedness indebtedness);

	public List<IndetSummary> getIndetSummaryList(int accountRecordType, int selectedType);

	public void delay(long indebtednessId, long delayDays);

	public void addAccountRecord(Indebtedness indebtedness);

	public double[] sumByMonth();

	public boolean setEnabled(long indebtednessId, boolean isEnabled) throws AccountBookNotExistException;

	public int getCount();
}

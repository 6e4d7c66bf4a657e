package com.pelvavan.tools.welnelin.utils;

import java.io.Serializable;

public class MoneyAmount implements Serializable
{
	/**
	 * Fixed so instances serialised earlier still deserialise; renaming or retyping fields breaks
	 * that.
	 */
	private static final long	serialVersionUID	= -4260290385150556820L;
	private double				amount;
	private int					count;

	/**
	 * @return the amount
	 */
	public double getAmount()
	{
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(double amount)
	{
		this.amount = amount;
	}

	/**
	 * @return the count
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(int count)
	{
		this.count = count;
	}
}

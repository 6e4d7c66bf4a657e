package com.pelvavan.tools.welnelin.model;

import android.content.Context;

/**
 * 一笔淘宝交易：商品标题、卖家、实付金额和成交时间；可转成一条支出记录。
 */
public class TaobaoTrade implements IAccountRecordSource {

	private static final long serialVersionUID = 7404538262938713104L;

	/**
	 * 淘宝交易号
	 */
	private String tid;

	private String title;

	private String sellerNick;

	private double price;

	/**
	 * 成交时间
	 */
	private long date;

	/**
	 * 是否已记过账
	 */
	private boolean added;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSellerNick() {
		return sellerNick;
	}

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public boolean isAdded() {
		return added;
	}

	public void setAdded(boolean added) {
		this.added = added;
	}

	/**
	 * 生成一条支出记录：备注为商品标题，金额为实付金额，时间为成交时间
	 */
	@Override
	public AccountRecord getAccountRecord(Context context) {
		AccountRecord record = new AccountRecord();
		record.setType(0);
		record.setGain(getTitle());
		record.setMoney(getPrice());
		record.setOccurAt(getDate());
		return record;
	}
}

/*
 * Stand-in for the Taobao Open Platform (TOP) Java SDK (not served by any registry): a trade the
 * user bought, with the fields the app reads (trade id, payment, seller, end time, items).
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

import java.util.Date;
import java.util.List;

public class Trade extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long tid;

	private String payment;

	private String sellerNick;

	private Date endTime;

	private List<Order> orders;

	public Long getTid() {
		return tid;
	}

	public void setTid(Long tid) {
		this.tid = tid;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getSellerNick() {
		return sellerNick;
	}

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}
}

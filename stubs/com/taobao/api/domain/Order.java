/*
 * Stand-in for the Taobao Open Platform (TOP) Java SDK (not served by any registry): one item
 * (sub-order) of a trade; only the title is used.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

public class Order extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

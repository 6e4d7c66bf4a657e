/*
 * Stand-in for the Taobao Open Platform (TOP) Java SDK (not served by any registry): one
 * parameter rule of an API authorization check; only its type is used here.
 */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

public class ApiruleParameter extends TaobaoObject {

	private static final long serialVersionUID = 1L;
}

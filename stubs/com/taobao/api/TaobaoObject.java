/*
 * Stand-in for the Taobao Open Platform (TOP) Java SDK (not served by any registry): the base
 * class of the SDK's domain objects.
 */
package com.taobao.api;

import java.io.Serializable;

public abstract class TaobaoObject implements Serializable {

	private static final long serialVersionUID = 1L;
}

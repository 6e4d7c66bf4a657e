/*
 * Stand-in for the Taobao Open Platform (TOP) Java SDK (not served by any registry): names the
 * response field a domain object's field is read from.
 */
package com.taobao.api.internal.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiField {

	String value();
}

package com.pelvavan.tools.framework.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 注释在回传参数的方法上
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FinishCallback {

}

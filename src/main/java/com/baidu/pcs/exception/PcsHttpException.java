package com.baidu.pcs.exception;

/**
 * PcsException subtype used for HTTP-level failures.
 */
public class PcsHttpException extends PcsException {
	
	/**
     * 构造函数
     * @param msg
     * 表明具体错误的字符串
     */
	public PcsHttpException(String msg) {
		super(msg);
	}
}

package com.baidu.pcs.exception;

/**
 * PcsException subtype used for response parsing failures.
 */
public class PcsParseException extends PcsException {
	
	/**
     * 构造函数
     * @param msg
     * 表明具体错误的字符串
     */
	public PcsParseException(String msg) {
		super(msg);
	}
}

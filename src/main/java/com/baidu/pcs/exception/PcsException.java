package com.baidu.pcs.exception;

/**
 * Base checked exception for this package; it carries only a message.
 */
public class PcsException extends Exception {

    /**
     * 构造函数
     * @param msg
     *         表明具体错误的字符串
     */
    public PcsException(String msg) {
        super(msg);
    }

}

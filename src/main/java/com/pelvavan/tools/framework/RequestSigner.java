package com.pelvavan.tools.framework;

import java.util.Map;

/**
 * 服务器端请求签名方式的业务接口
 * 
 */
public interface RequestSigner {

    /**
     * 重置签名
     */
    public void reset();

    /** 为URL进行编码 **/
    public String encode(String url);

    /**
     * 为URL和参数合并编码
     * 
     * @param url
     *            服务器地址
     * @param params
     *            请求参数
     * @return 编码后的URL
     */
    public String encodeWithParams(String url, Map<String, String> params);

    /**
     * 签名并且编码
     */
    public String encodeWithParamsAndHeaders(String url,
            Map<String, String> params, Map<String, String> headers);

    /** 含有后缀签名 **/
    public String encodeWithParamsHeadersSuffix(String url,
            Map<String, String> params, Map<String, String> headers,
            String suffix);

    /**
     * 签名URL
     * 
     * @param url
     *            URL地址
     * @return 签名后的参数
     */
    public String sign(String url);

    /**
     * 含有参数的签名URL
     * 
     * @param url
     *            URL地址
     * @param params
     *            参数列表
     * @return 签名后的参数
     */
    public String signWithParams(String url, Map<String, String> params);

    /** 含有参数和head的签名URL **/
    public String signWithParamsAndHeaders(String url,
            Map<String, String> params, Map<String, String> headers);

    /**
     * 含有后缀的签名URL
     * 
     * @param url
     *            URL地址
     * @param params
     *            参数列表
     * @param headers
     *            head参数列表
     * @param suffix
     *            后缀
     * @return 签名后的参数
     */
    public String signWithParamsHeadersSuffix(String url,
            Map<String, String> params, Map<String, String> headers,
            String suffix);
}

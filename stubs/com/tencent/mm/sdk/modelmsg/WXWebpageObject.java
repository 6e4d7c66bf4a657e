/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): a web page to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}

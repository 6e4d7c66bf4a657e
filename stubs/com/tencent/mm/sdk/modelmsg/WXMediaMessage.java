/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): the message shared to WeChat, holding one media object.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	/** 消息里的媒体对象（网页、图片等） */
	public interface IMediaObject {
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject object) {
		mediaObject = object;
	}
}

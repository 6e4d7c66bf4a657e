/*
 * Stand-in for the WeChat Open SDK (com.tencent.mm.sdk, libammsdk.jar; not served by any
 * registry): the request that sends a message to a chat or to the timeline.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {
		/** 发到会话 */
		public static final int WXSceneSession = 0;
		/** 发到朋友圈 */
		public static final int WXSceneTimeline = 1;

		private static final int TYPE_SEND_MESSAGE_TO_WX = 2;

		public WXMediaMessage message;
		public int scene;

		@Override
		public int getType() {
			return TYPE_SEND_MESSAGE_TO_WX;
		}
	}
}

/*
 * Routes the push SDK's log output into LogUtils; the tag and any Throwable are dropped.
 */
package com.pelvavan.tools.welnelin.utils.push;

import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class MiPushLogger implements LoggerInterface {

	@Override
	public void setTag(String tag) {
		// ignore
	}

	@Override
	public void log(String content, Throwable t) {
		LogUtils.log(content);
	}

	@Override
	public void log(String content) {
		LogUtils.log(content);
	}

}

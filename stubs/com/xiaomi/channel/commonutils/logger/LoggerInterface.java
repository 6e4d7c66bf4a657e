/*
 * Stand-in for the Xiaomi push SDK's common utilities (MiPush_SDK_Client jar; not served by any
 * registry): the logger an app may hand to the SDK.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

	void setTag(String tag);

	void log(String content, Throwable t);

	void log(String content);
}

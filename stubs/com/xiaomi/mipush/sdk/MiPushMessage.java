/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, MiPush_SDK_Client jar; not served by
 * any registry): a pushed message; the app only logs it.
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}

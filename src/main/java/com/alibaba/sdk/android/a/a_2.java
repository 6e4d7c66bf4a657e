/*
 * Holds compile-time constants only: a false flag, a package name, the build type "release", an
 * empty string, an int and a version string.
 */
package com.alibaba.sdk.android.a;

public final class a_2 {
    public static final boolean a = false;
    public static final String b = "com.alibaba.sdk.android.oss_android_sdk";
    public static final String c = "release";
    public static final String d = "";
    public static final int e = 25;
    public static final String f = "2.4.5";
}

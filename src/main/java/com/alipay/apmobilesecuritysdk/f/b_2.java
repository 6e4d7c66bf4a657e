/*
 * Process-wide singleton that queues Runnables and, under its own lock, starts a worker thread to
 * drain them whenever none is running.
 */
package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

public final class b_2 {

    private static b_2 a = new b_2();
    Thread b = null;
    LinkedList<Runnable> c = new LinkedList<Runnable>();

    public static b_2 a() {
        return a;
    }

    public final synchronized void a(Runnable r) {
        c.add(r);
        if (b == null) {
            b = new Thread(new c_2(this));
            b.start();
        }
    }

}

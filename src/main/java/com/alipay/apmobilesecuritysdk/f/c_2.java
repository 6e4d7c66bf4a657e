package com.alipay.apmobilesecuritysdk.f;

/**
 * Worker that drains the queue of b_2 until it is empty, then clears the thread reference so the
 * next a(Runnable) starts a new worker.
 */
final class c_2 implements Runnable {
    final b_2 a;

    c_2(b_2 e) {
        a = e;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

            // The queue is read here without holding the lock of b_2, while a(Runnable) adds to it
            // under that lock.
            while (!a.c.isEmpty()) {
                Runnable toRun = a.c.get(0);
                a.c.remove(0);
                if (toRun != null) {
                    toRun.run();
                }
            }
        } catch (Exception e) {
            // Do nothing
        } finally {
            // Clearing the reference lets a(Runnable) start a fresh worker for later tasks.
            a.b = null;
        }
    }

}

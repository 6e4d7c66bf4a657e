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

            // The queue is read, and found empty, under the lock of b_2 that a(Runnable) adds under,
            // so a task queued after the last check starts a fresh worker.
            while (true) {
                Runnable toRun;
                synchronized (a) {
                    if (a.c.isEmpty()) {
                        a.b = null;
                        break;
                    }
                    toRun = a.c.remove(0);
                }
                if (toRun != null) {
                    toRun.run();
                }
            }
        } catch (Exception e) {
            // Do nothing
        } finally {
            // Clearing the reference lets a(Runnable) start a fresh worker for later tasks.
            synchronized (a) {
                if (a.b == Thread.currentThread()) {
                    a.b = null;
                }
            }
        }
    }

}

/*
 * Runs queued Task objects one at a time on a single background thread, which is started on the
 * first enqueue, and sends each task's start and end to a handler bound to the main looper.
 * enqueue feeds a blocking queue that the worker drains in FIFO order. enqueueDelayed instead
 * posts a runnable to the main-looper handler after the delay. stopped and currentTask are
 * volatile because the worker and other threads share them.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 对任务进行处理的单线程执行器
 */
public class PackageProcessor {
    private ProcessorThread processor;
    private volatile boolean stopped = false;
    /**
     * Applied to the worker thread when it is created; a daemon worker does not keep the JVM
     * running on its own.
     */
    private final boolean daemon;
    private Handler handler = null;
    private volatile Task currentTask;


    public PackageProcessor() {
        this(false);
    }

    public PackageProcessor(boolean adaemon) {
        handler = new ProcessorHandler(this, Looper.getMainLooper());
        daemon = adaemon;
    }

    /**
     * Synchronized so concurrent first calls create and start exactly one worker thread; later
     * calls only add to its queue.
     */
    public synchronized void enqueue(Task task) {
        if (processor == null) {
            processor = new ProcessorThread();
            processor.setDaemon(daemon);
            processor.start();
        }

        processor.enqueue(task);
    }

    public void enqueueDelayed(final Task task, long delayMillis) {
        handler.postDelayed(new DelayedTaskRunnable(this, task), delayMillis);
    }

    private class ProcessorThread extends Thread {
        private final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<Task>();

        public ProcessorThread() {
            super("PackageProcessor");
        }

        public void enqueue(Task task) {
            queue.add(task);
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    // A one-second poll timeout, instead of blocking indefinitely, lets the loop
                    // recheck stopped at least once a second when the queue is empty; a null
                    // result simply loops again.
                    currentTask = queue.poll(1, TimeUnit.SECONDS);
                    if (currentTask != null) {
                        // 0 and 1 tell the main-thread handler that the task starts and ends
                        Message message = handler.obtainMessage(0, currentTask);
                        handler.sendMessage(message);
                        currentTask.execute();
                        message = handler.obtainMessage(1, currentTask);
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    com.xiaomi.channel.commonutils.logger.Logger.logException(e);
                }
            }
        }
    }

    public abstract static class Task {

        public void onStart() {
        }

        public abstract void execute();

        public void onFinish() {

        }
    }
}

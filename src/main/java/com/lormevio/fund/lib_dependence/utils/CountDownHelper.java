/*
 * Repeats a task on a Handler every interval milliseconds: run performs the task and reposts
 * itself until stop clears isRunning and removes pending posts. The no-argument Handler binds to
 * the Looper of the thread that creates the helper, so the task runs on that thread.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.os.Handler;

public class CountDownHelper implements Runnable {

    private int             interval = 3000; // 毫秒

    private long            startTime;

    private Handler         handler = new Handler();

    private final Runnable  task;

    private boolean         isRunning;
    public CountDownHelper(int interval, Runnable runnable) {
        this.interval = interval;
       task = runnable;
    }

    public CountDownHelper(Runnable runnable) {task = runnable;}


    public void start() {
        startTime = System.currentTimeMillis();
        isRunning = true;
        handler.postDelayed(this, interval);
    }

    public void startNow() {
        startTime = System.currentTimeMillis();
        isRunning = true;
        handler.post(this);
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacks(this);
    }

    public void restart() {
        stop();
        start();
    }

    public int          getInterval(      ) { return interval;      }

    public void         setInterval(int interval) {this.interval = interval; }

    public long         getPastTime(      ) { return System.currentTimeMillis() - startTime; }

    @Override
    public void run() {
        // The isRunning check stops a post that was already dequeued when stop ran. setInterval
        // only affects the next repost.
        if (task != null && isRunning) {
            task.run();
            handler.postDelayed(this, interval);
        }
    }


}

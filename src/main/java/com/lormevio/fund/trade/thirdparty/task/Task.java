/*
 * Holder for one queued job. It carries the Observable to run, a tag that listeners match on, the
 * latest item the job emitted, and whether that result is kept for late subscribers.
 */
package com.lormevio.fund.trade.thirdparty.task;

import io.reactivex.Observable;

class Task {
    private Object tag;
    private Observable<?> executor;
    /**
     * Overwritten on every item the executor emits, so it holds the most recent one.
     */
    private Object result;
    /**
     * When true, results go to the replaying watcher instead of the plain one.
     */
    private boolean isSticky;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Observable<?> getExecutor() {
        return executor;
    }

    public void setExecutor(Observable<?> executor) {
        this.executor = executor;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }
}

/*
 * Holds one queued job for TaskQueue: the tag that listeners filter on, the Observable run as its
 * work, the latest item it emitted, and whether that item goes to the replaying sticky watcher.
 */
package com.lormevio.fund.lib_dependence.thirdparty.task;

import io.reactivex.Observable;

/**
 * Description: 任务
 */
class Task {
    //任务标签
    private Object tag;

    //任务执行器
    private Observable<?> executor;

    //执行结果
    private Object result;

    /**
     * When true, results are routed to the sticky watcher instead of the plain one.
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

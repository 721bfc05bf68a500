/*
 * Runs pushed Observables one at a time, in push order, on a single process-wide queue and
 * publishes their items to listeners. pushToQueue wraps an executor in a Task and feeds it into a
 * serialized subject. A concatMap pipeline subscribes to each executor in turn, stores each item
 * on the Task and forwards the Task to either a plain watcher or a watcher that replays one item.
 * Listeners read these watchers by tag or by result type, and clearAllTask stops whichever
 * executor is running.
 */
package com.lormevio.fund.lib_dependence.thirdparty.task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * Description: 任务队列 适用于需要顺序执行的任务、以及只需要执行一次操作的任务（数据更新）<br>
 * 任务的观察器，队列可以保存没有观察者后的任务执行结果
 * 备注：
 * pushToQueue：推送任务到队列
 * registerListener：注册观察者
 * clearAllTask：清除队列任务
 */
public class TaskQueue {

    private static volatile TaskQueue instance;

    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to threads
     * that skip the lock.
     */
    public static TaskQueue getInstance() {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    instance = new TaskQueue();
                }
            }
        }

        return instance;
    }

    //任务执行队列
    private Subject<Task> subject;
    //报告任务结果
    private Subject<Task> taskWatcher = PublishSubject.create();
    //保存最近一次的粘性任务结果
    private Subject<Task> stickyTaskWatcher;
    //任务拦截器
    private Subject<Object> terminalSubject;

    private TaskQueue() {
        // Serialized because executors running on different threads may report results at the same
        // time, which a bare Subject does not allow.
        taskWatcher = taskWatcher.toSerialized();

        //任务清除流
        terminalSubject = PublishSubject.create();
        // As a PublishSubject it does not replay the clear signal, so tasks started after
        // clearAllTask run normally, and the queue pipeline keeps running.
        terminalSubject = terminalSubject.toSerialized();

        //保存任务结果
        stickyTaskWatcher = ReplaySubject.createWithSize(1);
        stickyTaskWatcher = stickyTaskWatcher.toSerialized();

        //转换队列  队列消息能够连续不断的自动消费掉，不需要手动显示的调用类似take(1)操作
        subject = PublishSubject.create();
        // pushToQueue may be called from any thread, so onNext on the queue is serialized.
        subject = subject.toSerialized();

        // concatMap subscribes to the next task only after the previous one completes, so tasks
        // run in push order. clearAllTask cuts off the running task and the queue keeps going.
        subject.concatMap(new Function<Task, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(final Task task) {
                final Observable<?> executor = task.getExecutor();
                if (executor == null) {
                    // A null executor yields an empty stream, so the queue moves straight on to
                    // the next task and no listener is told about it.
                    return Observable.empty();
                }
                //转换任务结果流  任务结果连续不断的自动消费
                return Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                        // The executor is subscribed only here, when its turn comes, so a cold
                        // Observable does no work while it waits in the queue.
                        executor.takeUntil(terminalSubject)
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        emitter.onNext(o);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An executor error is turned into completion and dropped.
                                        // Letting it through would terminate the concatMap chain
                                        // and stop every later task.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onComplete() {
                                        emitter.onComplete();
                                    }
                                });

                    }
                }).doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Each item overwrites the result, and the same Task object is sent again
                        // every time.
                        task.setResult(o);

                        if (task.isSticky()) {
                            // The replay size of one keeps only the latest sticky Task, so a
                            // listener registered later still receives that latest result.
                            stickyTaskWatcher.onNext(task);
                        } else {
                            // Only listeners subscribed at this moment receive the result; a
                            // result with no listener is lost.
                            taskWatcher.onNext(task);
                        }
                    }
                });
            }
        }).observeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 推送任务到队列
     *
     * @param executor 任务执行器
     * @param tag      任务标签
     * @param isSticky 是否保存任务执行结果
     */
    public void pushToQueue(Observable<?> executor, Object tag, boolean isSticky) {
        Task task = new Task();
        task.setTag(tag);
        task.setExecutor(executor);
        task.setSticky(isSticky);

        // Only enqueues the task; its executor starts after every earlier task has completed.
        subject.onNext(task);
    }

    public void pushToQueue(Observable<?> executor, Object tag) {
        pushToQueue(executor, tag, false);
    }

    public void pushToQueue(Observable<?> executor) {
        pushToQueue(executor, null);
    }

    /**
     * 清除所有的任务
     */
    public void clearAllTask() {
        // Ends the running executor through takeUntil. Its wrapper then completes normally, so no
        // error reaches listeners.
        terminalSubject.onNext(new Object());
    }

    /**
     * 注册任务观察者 带标签的观察者
     *
     * @param tag 只观察具有该标签的任务
     */
    public Observable<Object> registerListener(@NonNull final Object tag) {

        return taskWatcher.filter(new Predicate<Task>() {
            @Override
            public boolean test(Task task) {
                // Tasks pushed without a tag never match, because equals is called on the
                // listener's non-null tag.
                return tag.equals(task.getTag());
            }
        }).map(new Function<Task, Object>() {
            @Override
            public Object apply(Task task) {
                return task.getResult();
            }
        });
    }

    /**
     * 注册任务观察者 不带标签的观察者 适用于用不上任务标签的一次性操作
     */
    public <T> Observable<T> registerListener(@NonNull Class<T> tClass) {
        // There is no tag filter: every non-sticky result that is an instance of tClass arrives,
        // and ofType drops the rest.
        return taskWatcher.map(new Function<Task, Object>() {
            @Override
            public Object apply(Task task) throws Exception {
                return task.getResult();
            }
        }).ofType(tClass);
    }

    /**
     * 获取队列中的保存的任务结果
     */
    public <T> Observable<T> registerStickyListener(@NonNull Class<T> tClass) {
        // Sticky results reach only these listeners, never the two registerListener streams.
        return stickyTaskWatcher.map(new Function<Task, Object>() {
            @Override
            public Object apply(Task task) throws Exception {
                return task.getResult();
            }
        }).ofType(tClass);
    }
}

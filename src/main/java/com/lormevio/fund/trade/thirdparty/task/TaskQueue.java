/*
 * Process-wide singleton that runs pushed Observables one at a time, in push order. Each item an
 * executor emits is stored on its Task and broadcast, to the sticky watcher if the task is sticky
 * and to the plain watcher otherwise. Listeners subscribe to those watchers and filter by tag or
 * result type. clearAllTask ends the executor that is currently running through takeUntil.
 * Executor errors are turned into completion, so one failing task lets the queue move on.
 */
package com.lormevio.fund.trade.thirdparty.task;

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

public class TaskQueue {
    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile TaskQueue instance;
    private Subject<Task> subject;
    private Subject<Task> taskWatcher = PublishSubject.create();
    private Subject<Task> stickyTaskWatcher;
    private Subject<Object> terminalSubject;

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

    private TaskQueue() {
        // Each subject is serialised so several threads can call onNext without their calls
        // overlapping.
        taskWatcher = taskWatcher.toSerialized();
        // A PublishSubject delivers each clear signal only to the executor running at that
        // moment, so tasks pushed later still run.
        terminalSubject = PublishSubject.create();
        terminalSubject = terminalSubject.toSerialized();
        // Size 1 keeps only the last sticky task, which a new sticky listener receives
        // immediately. If that result is not of the requested class, ofType drops it and the
        // listener gets nothing until a matching one arrives.
        stickyTaskWatcher = ReplaySubject.createWithSize(1);
        stickyTaskWatcher = stickyTaskWatcher.toSerialized();
        subject = PublishSubject.create();
        subject = subject.toSerialized();
        // concatMap subscribes to the next task's Observable only after the previous one
        // completes. For example, if A and then B are pushed, B starts once A ends, and tasks
        // pushed meanwhile are buffered.
        subject.concatMap(new Function<Task, ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> apply(final Task task) {
                final Observable<?> executor = task.getExecutor();
                // A task with no executor is skipped, and the queue moves straight on.
                if (executor == null) {
                    return Observable.empty();
                }
                return Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                        // The queue's observeOn only moves what follows concatMap, so executors
                        // should pick their own scheduler.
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
                                        // The error becomes a completion because an error reaching
                                        // concatMap would end the whole chain, and every later
                                        // push would then be ignored.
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
                        // The result is stored before broadcasting, so listeners reading getResult
                        // see this item.
                        task.setResult(o);
                        if (task.isSticky()) {
                            stickyTaskWatcher.onNext(task);
                        } else {
                            taskWatcher.onNext(task);
                        }
                    }
                });
            }
        }).observeOn(Schedulers.io())
                .subscribe();
    }

    public void pushToQueue(Observable<?> observable, Object tag, boolean sticky) {
        Task task = new Task();
        task.setTag(tag);
        task.setExecutor(observable);
        task.setSticky(sticky);
        subject.onNext(task);
    }

    public void pushToQueue(Observable<?> observable, Object tag) {
        pushToQueue(observable, tag, false);
    }

    public void pushToQueue(Observable<?> observable) {
        pushToQueue(observable, null);
    }

    public void clearAllTask() {
        // Tasks still waiting in concatMap's buffer are not cancelled either; they subscribe after
        // this signal has passed, so they run.
        terminalSubject.onNext(new Object());
    }

    /**
     * Only non-sticky results emitted after subscribing are received. Untagged tasks never match,
     * because tag.equals(null) is false.
     */
    public Observable<Object> registerListener(@NonNull final Object tag) {
        return taskWatcher.filter(new Predicate<Task>() {
            @Override
            public boolean test(Task task) {
                return tag.equals(task.getTag());
            }
        })
                .map(new Function<Task, Object>() {
                    @Override
                    public Object apply(Task task) {
                        return task.getResult();
                    }
                });
    }

    /**
     * Receives every non-sticky result whose runtime type is clazz or a subtype of it, whatever
     * its tag.
     */
    public <T> Observable<T> registerListener(@NonNull Class<T> clazz) {
        return taskWatcher.map(new Function<Task, Object>() {
            @Override
            public Object apply(Task task) throws Exception {
                return task.getResult();
            }
        }).ofType(clazz);
    }

    /**
     * On subscribing, this delivers the last sticky result if it matches clazz, then any later
     * sticky results.
     */
    public <T> Observable<T> registerStickyListener(@NonNull Class<T> clazz) {
        return stickyTaskWatcher.map(new Function<Task, Object>() {
            @Override
            public Object apply(Task task) throws Exception {
                return task.getResult();
            }
        }).ofType(clazz);
    }
}

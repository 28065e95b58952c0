package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.amplifyframework.core.Action;

/**
 * Action implementation that forwards its invocation to
 * the wrapped emitter.
 */
public final class CompleteObserverAction implements Action {
    public final ObservableEmitter observer;
    public CompleteObserverAction(final ObservableEmitter observer) {
        this.observer = observer;
    }
    /**
     * Signals completion to the observer.
     */
    @Override
    public void call() {
        observer.onComplete();
    }
}

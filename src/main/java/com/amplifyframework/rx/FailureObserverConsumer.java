package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.amplifyframework.core.Consumer;

/**
 * Consumer implementation that forwards each incoming throwable to the wrapped emitter.
 */
public final class FailureObserverConsumer implements Consumer<Throwable> {
    public final ObservableEmitter observer;

    public FailureObserverConsumer(final ObservableEmitter observer) {
        this.observer = observer;
    }

    /**
     * The throwable is passed on unchanged.
     */
    @Override
    public void accept(Throwable throwable) {
        observer.onError(throwable);
    }
}

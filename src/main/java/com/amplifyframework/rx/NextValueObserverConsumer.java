package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.amplifyframework.core.Consumer;

/**
 * Consumer implementation that forwards each value to the wrapped emitter.
 */
public final class NextValueObserverConsumer implements Consumer<Object> {
    public final ObservableEmitter observer;

    public NextValueObserverConsumer(final ObservableEmitter observer) {
        this.observer = observer;
    }

    /**
     * Each value is forwarded as a next value.
     */
    @Override
    public void accept(Object next) {
        observer.onNext(next);
    }
}

package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer implementation that forwards incoming values to the wrapped emitter.
 */
public final class ProgressObserverConsumer implements Consumer {
    public final SingleEmitter observer;

    public ProgressObserverConsumer(final SingleEmitter observer) {
        this.observer = observer;
    }

    /**
     * Each value is passed on unchanged.
     */
    @Override
    public void accept(Object progress) {
        observer.onSuccess(progress);
    }
}

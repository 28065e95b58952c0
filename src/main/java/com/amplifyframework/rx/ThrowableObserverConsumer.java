/*
 * Adapts a SingleEmitter into an untyped RxJava Consumer that ends the single with an error.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.SingleEmitter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer implementation that forwards incoming throwables to the wrapped emitter.
 */
public final class ThrowableObserverConsumer implements Consumer {
    public final SingleEmitter observer;

    public ThrowableObserverConsumer(final SingleEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        // A value that is not a Throwable fails this cast with ClassCastException before onError
        // is reached.
        Throwable throwable = (Throwable) value;
        observer.onError(throwable);
    }
}

package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.CompletableEmitter;

import com.amplifyframework.core.Consumer;

/**
 * ThrowableForwardConsumer implementation that forwards each incoming throwable to its
 * wrapped emitter.
 */
public final class ThrowableForwardConsumer implements Consumer<Throwable> {
    public final CompletableEmitter observer;

    public ThrowableForwardConsumer(final CompletableEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Throwable throwable) {
        observer.onError(throwable);
    }
}

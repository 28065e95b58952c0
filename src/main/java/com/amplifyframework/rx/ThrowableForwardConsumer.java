package com.amplifyframework.rx;

import com.amplifyframework.core.Consumer;

/**
 * ThrowableForwardConsumer implementation that forwards each incoming throwable to its
 * wrapped emitter.
 */
public final class ThrowableForwardConsumer implements Consumer<Throwable> {
    public final wp.b_2 observer;

    public ThrowableForwardConsumer(final wp.b_2 observer) {
        this.observer = observer;
    }

    /**
     * The cast is to dq.a_2.a_3, not gq, so the observer must implement that type.
     */
    @Override
    public void accept(Throwable throwable) {
        ((dq.a_2.a_3) observer).b(throwable);
    }
}

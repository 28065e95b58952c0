package com.amplifyframework.rx;

import com.amplifyframework.core.Consumer;

/**
 * Consumer implementation that forwards each value to the wrapped emitter.
 */
public final class NextValueObserverConsumer implements Consumer<Object> {
    public final wp.h_2 observer;

    public NextValueObserverConsumer(final wp.h_2 observer) {
        this.observer = observer;
    }

    /**
     * Requires the observer to also be a gq.a_2.a_3, or the cast fails on the first value.
     */
    @Override
    public void accept(Object next) {
        ((gq.a_2.a_3) observer).b(next);
    }
}

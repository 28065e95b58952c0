package com.amplifyframework.rx;

import com.amplifyframework.core.Consumer;

/**
 * Consumer implementation that forwards each incoming throwable to the wrapped emitter.
 */
public final class FailureObserverConsumer implements Consumer<Throwable> {
    public final wp.h_2 observer;

    public FailureObserverConsumer(final wp.h_2 observer) {
        this.observer = observer;
    }

    /**
     * Requires the observer to also be a gq.a_2.a_3. The throwable is passed on unchanged.
     */
    @Override
    public void accept(Throwable throwable) {
        ((gq.a_2.a_3) observer).c(throwable);
    }
}

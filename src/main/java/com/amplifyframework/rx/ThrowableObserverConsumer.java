package com.amplifyframework.rx;

import yp.c_2;

/**
 * Consumer implementation that forwards incoming throwables to the wrapped emitter.
 */
public final class ThrowableObserverConsumer implements c_2 {
    public final wp.m_2 observer;

    public ThrowableObserverConsumer(final wp.m_2 observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object value) {
        // A non-Throwable value fails this cast before anything is forwarded.
        Throwable throwable = (Throwable) value;
        ((hq.a_2.a_3) observer).b(throwable);
    }
}

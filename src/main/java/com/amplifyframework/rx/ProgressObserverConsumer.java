package com.amplifyframework.rx;

import yp.c_2;

/**
 * Consumer implementation that forwards incoming values to the wrapped emitter.
 */
public final class ProgressObserverConsumer implements c_2 {
    public final wp.m_2 observer;

    public ProgressObserverConsumer(final wp.m_2 observer) {
        this.observer = observer;
    }

    /**
     * Requires the observer to also be an hq.a_2.a_3; each value is passed on unchanged.
     */
    @Override
    public void accept(Object progress) {
        ((hq.a_2.a_3) observer).a(progress);
    }
}

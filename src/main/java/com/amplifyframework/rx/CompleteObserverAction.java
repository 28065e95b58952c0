package com.amplifyframework.rx;

import com.amplifyframework.core.Action;

/**
 * Action implementation that forwards its invocation to
 * the wrapped emitter.
 */
public final class CompleteObserverAction implements Action {
    public final wp.h_2 observer;
    public CompleteObserverAction(final wp.h_2 observer) {
        this.observer = observer;
    }
    /**
     * Requires the observer to also be a gq.a_2.a_3; this signals completion.
     */
    @Override
    public void call() {
        ((gq.a_2.a_3) observer).a();
    }
}

package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubSubscriber;

/**
 * HubSubscriber implementation that forwards incoming HubEvent objects to the
 * wrapped emitter.
 */
public final class HubEventObserverSubscriber implements HubSubscriber {
    public final ObservableEmitter observer;

    public HubEventObserverSubscriber(final ObservableEmitter observer) {
        this.observer = observer;
    }

    /**
     * Every event is forwarded as a next value.
     */
    @Override
    public void onEvent(HubEvent event) {
        observer.onNext(event);
    }
}

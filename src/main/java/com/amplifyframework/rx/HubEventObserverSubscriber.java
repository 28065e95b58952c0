package com.amplifyframework.rx;

import com.amplifyframework.hub.HubEvent;
import com.amplifyframework.hub.HubSubscriber;

/**
 * HubSubscriber implementation that forwards incoming HubEvent objects to the
 * wrapped emitter.
 */
public final class HubEventObserverSubscriber implements HubSubscriber {
    public final wp.h_2 observer;

    public HubEventObserverSubscriber(final wp.h_2 observer) {
        this.observer = observer;
    }

    /**
     * Requires the observer to also be a gq.a_2.a_3; every event is forwarded as a next value.
     */
    @Override
    public void onEvent(HubEvent event) {
        ((gq.a_2.a_3) observer).b(event);
    }
}

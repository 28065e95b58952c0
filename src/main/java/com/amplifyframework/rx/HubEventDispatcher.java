/*
 * Captures a binding, a channel and an event at construction, so that running the action later
 * publishes that event on that channel through RxHubBinding.publish.
 */
package com.amplifyframework.rx;

import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;

/**
 * Action implementation that passes a HubEvent and its channel to the provided
 * RxHubBinding instance.
 */
public final class HubEventDispatcher implements io.reactivex.rxjava3.functions.Action {
    public final RxHubBinding hubBinding;
    public final HubChannel channel;
    public final HubEvent event;

    public HubEventDispatcher(
            final RxHubBinding hubBinding,
            final HubChannel channel,
            final HubEvent event
    ) {
        this.hubBinding = hubBinding;
        this.channel = channel;
        this.event = event;
    }

    @Override
    public void run() {
        // Each call to run publishes the same captured event once more.
        RxHubBinding.publish(hubBinding, this.channel, this.event);
    }
}

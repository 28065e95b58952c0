/*
 * The static publish helper takes the binding explicitly. The no-argument constructor binds the
 * global Amplify.Hub when it runs; the other accepts any HubCategoryBehavior.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.hub.HubCategoryBehavior;
import com.amplifyframework.hub.HubChannel;
import com.amplifyframework.hub.HubEvent;

/**
 * The Hub category call that the dispatcher makes: publishing an event on a channel.
 */
public final class RxHubBinding {
    final HubCategoryBehavior hub;

    RxHubBinding() {
        this(Amplify.Hub);
    }

    RxHubBinding(HubCategoryBehavior hub) {
        this.hub = hub;
    }

    static void publish(RxHubBinding binding, HubChannel channel, HubEvent<?> event) {
        // Returns nothing and takes no callback, so the caller gets no sign that the event was
        // delivered.
        binding.hub.publish(channel, event);
    }
}

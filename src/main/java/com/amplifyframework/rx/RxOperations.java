/*
 * RxSubscriptionOperation keeps two handles for one stream. The Cancelable reported at start goes
 * into a volatile field used by cancel(), and the one returned by streamTo is registered on the
 * subscriber for disposal.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Operations with a start: a subscription reports, through its start consumer, the Cancelable
 * that ends it.
 */
final class RxOperations {
    private RxOperations() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static final class RxSubscriptionOperation {
        // Volatile, so a start recorded on the callback's thread is visible to cancel on another
        // thread.
        private volatile Cancelable started;

        /** Streams the emitter's items into the subscriber and keeps its start Cancelable. */
        static void a(RxSubscriptionOperation operation, CancelableBehaviors.StreamEmitter emitter, ObservableEmitter subscriber) {
            // a must run before cancel can work, since only its start consumer fills started.
            Cancelable cancelable = emitter.streamTo(
                start -> operation.started = (Cancelable) start,
                new NextValueObserverConsumer(subscriber),
                new FailureObserverConsumer(subscriber),
                new CompleteObserverAction(subscriber));
            if (cancelable != null) subscriber.setCancellable(cancelable::cancel);
        }

        // Does nothing until the start consumer has run, and it never disposes the Rx subscriber
        // itself.
        void cancel() {
            Cancelable cancelable = started;
            if (cancelable != null) cancelable.cancel();
        }
    }
}

/*
 * Base Publisher that routes every subscribe call into subscribeActual with a FlowableSubscriber.
 * FlowableSubscribers pass straight through, while plain Subscribers are null-checked and wrapped
 * in a SubscriberAdapter. subscribeSafely rethrows a NullPointerException unchanged and turns any
 * other failure from subscribeActual into a new NullPointerException whose cause is the original
 * error.
 */
package rx.core;

import java.util.Objects;

import ah.ListHelper;
import iq.SubscriberAdapter;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import lq.ErrorReporter;

public abstract class FlowableBase<T> implements Publisher<T> {
    static {
        Math.max(1, Integer.getInteger("rx3.buffer-size", 128));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void subscribe(Subscriber<? super T> s) {

        // A null subscriber fails instanceof, so it reaches requireNonNull in the else branch and
        // throws there.
        if (s instanceof FlowableSubscriber) {
            subscribeSafely((FlowableSubscriber<? super T>) s);
        } else {
            Objects.requireNonNull(s, "subscriber is null");
            subscribeSafely(new SubscriberAdapter<>(s));
        }
    }

    public final void subscribeSafely(FlowableSubscriber<? super T> s) {
        Objects.requireNonNull(s, "subscriber is null");

        try {
            subscribeActual(s);
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable e) {
            // The error first goes through ListHelper.throwIfFatal and ErrorReporter.report, then
            // leaves as a NullPointerException, the only exception the Reactive Streams subscribe
            // contract lets escape.
            ListHelper.throwIfFatal(e);
            ErrorReporter.report(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Subscriber<? super T> s);
}

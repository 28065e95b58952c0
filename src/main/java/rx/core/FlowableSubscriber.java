/*
 * Subscriber subtype with no added methods; FlowableBase skips wrapping for it.
 */
package rx.core;

import org.reactivestreams.Subscriber;

public interface FlowableSubscriber<T> extends Subscriber<T> {


}

package rx.core;

import jv.Subscriber;

/**
 * Subscribers of this type reach subscribeSafely directly, without an adapter.
 */
public interface FlowableSubscriber<T> extends Subscriber<T> {


}

/*
 * Holds one untyped object and uses it in two ways. emitTo casts it to AuthCategoryBehavior and
 * forwards both callbacks to fetchDevices. streamTo casts it to a VoidBehaviors.StreamEmitter and
 * returns the Cancelable built by RxDataStoreBinding.toCancelableStream.
 */
package com.amplifyframework.rx;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that fetches devices through {@link AuthCategoryBehavior}, or streams
 * from a void stream emitter through {@link RxDataStoreBinding}.
 */
public final class AuthFetchDevicesEmitter
    implements VoidBehaviors.ResultEmitter, CancelableBehaviors.StreamEmitter {

    /**
     * Its runtime type must fit whichever method is called, or that method's cast throws
     * ClassCastException.
     */
    public final Object behavior;

    public AuthFetchDevicesEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void emitTo(
            Consumer onResult,
            Consumer emitter) {
        ((AuthCategoryBehavior)behavior).fetchDevices(
                onResult,
                emitter
        );
    }

    @Override
    public Cancelable streamTo(Consumer onNext, Consumer onError,
                               Consumer listener, Action onComplete) {
        // The callbacks are passed on in the order received, and the Cancelable is returned
        // unchanged.
        return RxDataStoreBinding.toCancelableStream(
                (VoidBehaviors.StreamEmitter) behavior,
                onNext,
                onError,
                listener,
                onComplete
        );
    }
}

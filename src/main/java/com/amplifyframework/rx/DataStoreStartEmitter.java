/*
 * Holds one untyped object and uses it in two ways. emitTo casts it to DataStoreCategoryBehavior
 * and forwards both callbacks to start. subscribe casts it to
 * RxStorageBinding.RxProgressAwareSingleOperation and hands it, with the SingleEmitter, to that
 * class's static subscribe.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreCategoryBehavior;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;


/**
 * Emitter that starts a {@link DataStoreCategoryBehavior}, or subscribes an emitter
 * through an {@link RxStorageBinding.RxProgressAwareSingleOperation}.
 */
public final class DataStoreStartEmitter
    implements VoidBehaviors.ActionEmitter, SingleOnSubscribe {
    /**
     * Its runtime type must fit the method called, or that method's cast throws
     * ClassCastException.
     */
    public final Object behavior;

    public DataStoreStartEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void subscribe(SingleEmitter observer) {
        RxStorageBinding.RxProgressAwareSingleOperation.subscribe(
                (RxStorageBinding.RxProgressAwareSingleOperation) behavior,
                observer
        );
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((DataStoreCategoryBehavior) behavior).start(onResult, emitter);
    }
}

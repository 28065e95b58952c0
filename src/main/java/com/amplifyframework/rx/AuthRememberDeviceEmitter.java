/*
 * Holds one untyped object and uses it in two ways. emitTo casts it to AuthCategoryBehavior and
 * passes both callbacks to rememberDevice. subscribe casts it to a
 * CancelableBehaviors.ActionEmitter and hands it, with the CompletableEmitter, to
 * CancelableBehaviors.complete.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that remembers the device through {@link AuthCategoryBehavior}, or subscribes
 * an emitter to a cancelable action emitter.
 */
public final class AuthRememberDeviceEmitter
    implements VoidBehaviors.ActionEmitter, CompletableOnSubscribe {

    /**
     * Its runtime type must fit the method called, or that method's cast throws
     * ClassCastException.
     */
    public final Object behavior;

    public AuthRememberDeviceEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void subscribe(CompletableEmitter observer) {
        CancelableBehaviors.complete((CancelableBehaviors.ActionEmitter) behavior, observer);
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((AuthCategoryBehavior)behavior).rememberDevice(
                onResult,
                emitter
        );
    }
}

/*
 * Holds one untyped object and uses it in two ways. emitTo treats it as an AuthCategoryBehavior
 * and hands its callbacks to deleteUser. subscribe treats it as a
 * CancelableBehaviors.StreamEmitter and passes the emitter to CancelableBehaviors.stream.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that deletes the user through {@link AuthCategoryBehavior}, or subscribes
 * an emitter to a cancelable stream emitter.
 */
public final class AuthDeleteUserEmitter
    implements VoidBehaviors.ActionEmitter, ObservableOnSubscribe {

    /**
     * Must be of the type that the called method casts to, or that cast throws ClassCastException.
     */
    public final Object behavior;

    public AuthDeleteUserEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void subscribe(ObservableEmitter observer) {
        CancelableBehaviors.stream((CancelableBehaviors.StreamEmitter) behavior, observer);
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((AuthCategoryBehavior)behavior).deleteUser(
                onResult,
                emitter
        );
    }
}

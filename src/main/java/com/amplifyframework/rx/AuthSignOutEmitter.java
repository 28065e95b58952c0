/*
 * Holds one untyped object and uses it in two ways. emitTo casts it to AuthCategoryBehavior and
 * calls signOut. subscribe casts it to a VoidBehaviors.ActionEmitter and passes it, with the
 * CompletableEmitter, to VoidBehaviors.complete.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that signs out through {@link AuthCategoryBehavior}, or subscribes
 * an emitter to a void action emitter.
 */
public final class AuthSignOutEmitter
    implements CompletableOnSubscribe, VoidBehaviors.ActionEmitter {
    /**
     * Must match the type that the called method casts to, or that cast throws ClassCastException.
     */
    public final Object behavior;

    public AuthSignOutEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void subscribe(CompletableEmitter observer) {
        VoidBehaviors.complete((VoidBehaviors.ActionEmitter) behavior, observer);
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((AuthCategoryBehavior)behavior).signOut(
                onResult,
                emitter
        );
    }
}

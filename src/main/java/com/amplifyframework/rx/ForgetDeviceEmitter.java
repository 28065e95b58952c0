package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that forgets the device through {@link AuthCategoryBehavior}, or, used as an
 * action, completes the wrapped emitter.
 */
public final class ForgetDeviceEmitter
    implements VoidBehaviors.ActionEmitter, Action {

    /**
     * An AuthCategoryBehavior for emitTo, or an ObservableEmitter for call.
     */
    public final Object behavior;

    public ForgetDeviceEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((AuthCategoryBehavior) behavior).forgetDevice(onResult, emitter);
    }

    /**
     * Requires behavior to be an ObservableEmitter; completes that emitter.
     */
    @Override
    public void call() {
        ((ObservableEmitter) behavior).onComplete();
    }
}

package com.amplifyframework.rx;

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
     * An AuthCategoryBehavior for emitTo, or an observer of type gq.a_2.a_3 for call.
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
     * Requires behavior to be an observer of type gq.a_2.a_3; completes that observer.
     */
    @Override
    public void call() {
        ((gq.a_2.a_3) (wp.h_2) behavior).a();
    }
}

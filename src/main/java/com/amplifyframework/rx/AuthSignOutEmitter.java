package com.amplifyframework.rx;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that signs out through {@link AuthCategoryBehavior}, or subscribes
 * an emitter to a void action emitter.
 */
public final class AuthSignOutEmitter
    implements wp.d_2, VoidBehaviors.ActionEmitter {
    /**
     * Holds either an AuthCategoryBehavior or a VoidBehaviors.ActionEmitter.
     */
    public final Object behavior;

    public AuthSignOutEmitter(Object behavior) {
        this.behavior = behavior;
    }

    @Override
    public void a(dq.a_2.a_3 observer) {
        // Requires behavior to be a VoidBehaviors.ActionEmitter.
        VoidBehaviors.b((VoidBehaviors.ActionEmitter) behavior, observer);
    }

    /**
     * Requires behavior to be an AuthCategoryBehavior.
     */
    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((AuthCategoryBehavior)behavior).signOut(
                onResult,
                emitter
        );
    }
}

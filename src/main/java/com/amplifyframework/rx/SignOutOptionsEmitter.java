package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either signs out with options through {@link RxAuthBinding} or
 * subscribes an emitter through an {@link RxOperations.RxSubscriptionOperation}.
 */
public final class SignOutOptionsEmitter
        implements VoidBehaviors.ActionEmitter, ObservableOnSubscribe {

    /**
     * An RxSubscriptionOperation when used through a(), an RxAuthBinding when used through emitTo.
     */
    public final Object binding;
    /**
     * A CancelableBehaviors.StreamEmitter in the first case, AuthSignOutOptions in the second.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxAuthBinding or RxOperations.RxSubscriptionOperation
     * @param options AuthSignOutOptions or bound instance of RxAdapters.CancelableBehaviors.StreamEmitter
     */
    public SignOutOptionsEmitter(final Object binding, final Object options) {
        this.binding = binding;
        this.options = options;
    }

    @Override
    public void subscribe(ObservableEmitter observer) {
        // Requires the subscription-operation form; the field pairing must not be mixed with the
        // sign-out form.
        RxOperations.RxSubscriptionOperation.a(
                (RxOperations.RxSubscriptionOperation) binding,
                (CancelableBehaviors.StreamEmitter) options,
                observer
        );
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        // Requires the RxAuthBinding and AuthSignOutOptions form.
        RxAuthBinding.signOut(
                (RxAuthBinding) binding,
                (AuthSignOutOptions) options,
                onResult,
                emitter
        );
    }
}

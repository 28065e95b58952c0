package com.amplifyframework.rx;

import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.predictions.options.InterpretOptions;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that calls either {@link RxAuthBinding} with sign-in confirmation options or
 * {@link RxPredictionsBinding} with interpret options, depending on its kind.
 */
public final class AuthOrPredictionsEmitter
        implements VoidBehaviors.ResultEmitter {

    public final int kind;
    public final Object binding;
    /**
     * Passed unchanged to whichever binding kind selects.
     */
    public final String name;
    /**
     * AuthConfirmSignInOptions when kind is 0, InterpretOptions otherwise.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param name String argument passed to the binding
     * @param binding Reference to bound instance of RxAuthBinding or RxPredictionsBinding
     * @param options Confirm sign in options or interpret options
     * @param kind 0 for the RxAuthBinding call, any other value for the RxPredictionsBinding call
     */
    public AuthOrPredictionsEmitter(String name, Object binding, Object options, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.name = name;
        this.options = options;
    }

    @Override
    public void emitTo(Consumer onResult,
                       Consumer onFailure) {
     // Any nonzero kind goes to the predictions call, so binding and options must match kind.
     switch(kind){
         case 0:
             RxAuthBinding.confirmSignIn(
                     (RxAuthBinding) binding, name,
                     (AuthConfirmSignInOptions) options,
                     onResult, onFailure
             );
             return;
     default:
         RxPredictionsBinding.interpret(
                 (RxPredictionsBinding) binding,
                 name, (InterpretOptions) options,
                 onResult, onFailure
         );
         return;
     }
    }
}

package com.amplifyframework.rx;

import android.app.Activity;

import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.query.QueryOptions;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that calls either {@link RxAuthBinding} with a provider and activity or
 * {@link RxDataStoreBinding} with a model class and query options, depending on its kind.
 */
public final class AuthOrDataStoreQueryEmitter
        implements VoidBehaviors.ResultEmitter {

    /**
     * 0 selects the RxAuthBinding call; any other value selects the RxDataStoreBinding call.
     */
    public final int kind;
    public final Object binding;
    /**
     * An AuthProvider when kind is 0, a model Class otherwise.
     */
    public final Object provider;
    /**
     * An Activity when kind is 0, QueryOptions otherwise.
     */
    public final Object activity;

    /**
     * Creates an emitter.
     * @param kind 0 for the RxAuthBinding call, any other value for the RxDataStoreBinding call
     * @param binding Reference to bound instance of RxAuthBinding or RxDataStoreBinding
     * @param signInProvider AuthProvider or model class
     * @param activity Activity or QueryOptions
     */
    public AuthOrDataStoreQueryEmitter(int kind, Object binding, Object signInProvider, Object activity) {
        this.kind = kind;
        this.binding = binding;
        this.provider = signInProvider;
        this.activity = activity;
    }

    @Override
    public void emitTo(Consumer onResult,
                       Consumer onFailure) {
        // The types of the other fields must match kind, or the casts below throw.
        switch (kind){
            case 0:
                RxAuthBinding.signInWithSocialWebUI(
                        (RxAuthBinding)binding,
                        (AuthProvider)provider,
                        (Activity)activity,
                        onResult, onFailure);
                return;
            default:
                // The raw Class cast drops the model type parameter.
                RxDataStoreBinding.query(
                        (RxDataStoreBinding)binding,
                        (Class)provider,
                        (QueryOptions)activity,
                        onResult,
                        onFailure
                );
                return;
        }

    }
}

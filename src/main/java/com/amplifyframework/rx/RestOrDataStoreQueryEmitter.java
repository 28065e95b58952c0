package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.query.predicate.QueryPredicate;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

import java.io.Serializable;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or calls
 * {@link RxDataStoreBinding} with a model class and predicate.
 */
public final class RestOrDataStoreQueryEmitter
        implements CancelableBehaviors.ResultEmitter, VoidBehaviors.ResultEmitter {

    public final Object binding;
    /**
     * Serializable so it can hold either a String path or a Class; both implement Serializable.
     */
    public final Serializable key;
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxDataStoreBinding
     * @param clazz REST path or model class
     * @param predicate Rest options or predicate
     */
    public RestOrDataStoreQueryEmitter(Object binding, Serializable clazz, Object predicate) {
        this.binding = binding;
        this.key = clazz;
        this.options = predicate;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {
        // Requires key to be a String and options to be RestOptions.
        return RxApiBinding.put(
                (RxApiBinding) binding,
                (String) key,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }

    @Override
    public void emitTo(Consumer onResult,
                       Consumer onFailure) {
        // Requires key to be a model Class and options to be a QueryPredicate.
        RxDataStoreBinding.query(
                (RxDataStoreBinding) binding,
                (Class) key,
                (QueryPredicate) options,
                onResult,
                onFailure
        );
    }
}

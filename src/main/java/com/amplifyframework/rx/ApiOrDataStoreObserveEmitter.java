package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.query.ObserveQueryOptions;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;

import java.io.Serializable;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or streams
 * from {@link RxDataStoreBinding} with a model class and observe query options.
 */
public final class ApiOrDataStoreObserveEmitter
        implements CancelableBehaviors.ResultEmitter, CancelableBehaviors.StreamEmitter {

    public final Object binding;
    /**
     * Serializable so it can hold a String path or a model Class.
     */
    public final Serializable key;
    /**
     * RestOptions for the REST call, ObserveQueryOptions for the stream.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxDataStoreBinding
     * @param apiName REST path or model class
     * @param path Rest options or observe query options
     */
    public ApiOrDataStoreObserveEmitter(Object binding, Serializable apiName, Object path) {
        this.binding = binding;
        this.key = apiName;
        this.options = path;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {
        // Only valid on an instance built with an RxApiBinding, a String and RestOptions.
        return RxApiBinding.post(
                (RxApiBinding) binding,
                (String) key,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }

    @Override
    public Cancelable streamTo(Consumer startObserver,
                               Consumer onResult,
                               Consumer onFailure,
                               Action onComplete) {
        // Only valid on an instance built with an RxDataStoreBinding, a Class and
        // ObserveQueryOptions; returns the cancelable for the stream.
        return RxDataStoreBinding.observeQuery(
                (RxDataStoreBinding)binding,
                (Class) key,
                (ObserveQueryOptions) options,
                startObserver,
                onResult,
                onFailure,
                onComplete
        );

    }
}

package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or
 * streams from {@link RxDataStoreBinding}, depending on the constructor used.
 */
public final class RestRequestEmitter
        implements VoidBehaviors.StreamEmitter, CancelableBehaviors.ResultEmitter {

    /**
     * Typed as Object so one class can hold either an RxApiBinding or an RxDataStoreBinding; which
     * one is fixed by the constructor, and each method casts it back.
     */
    public final Object binding;
    public final String path;
    public final Object options;

    /**
     * Creates an emitter for a REST call.
     * @param binding Reference to bound instance of RxApiBinding
     * @param path REST path
     * @param options Rest options
     */
    public RestRequestEmitter(final RxApiBinding binding, final String path, final RestOptions options) {
        this.binding = binding;
        this.path = path;
        this.options = options;
    }

    /**
     * Creates an emitter for a DataStore stream.
     * @param binding Reference to bound instance of RxDataStoreBinding
     * @param target Model class
     * @param resultClass String argument passed on to the stream
     */
    public RestRequestEmitter(final RxDataStoreBinding binding, final Class<?> target, final String resultClass) {
        this.binding = binding;
        // In the DataStore form the String argument is kept in path, so path does not hold a REST
        // path here.
        this.path = resultClass;
        // The model class is kept in options; streamTo casts it back to Class.
        this.options = target;
    }

    @Override
    public void streamTo(Consumer startObserver,
                         Consumer onNext,
                         Consumer onError,
                         Action onComplete) {
        // Only valid for an instance built with the RxDataStoreBinding constructor; on a REST
        // instance the casts throw ClassCastException.
        RxDataStoreBinding.observe((RxDataStoreBinding)binding, (Class<?>) options, path,
                startObserver, onNext, onError, onComplete);
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {
        // Only valid for an instance built with the RxApiBinding constructor; otherwise the cast
        // to RxApiBinding fails.
        return RxApiBinding.delete(
                (RxApiBinding) binding,
                path,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }
}

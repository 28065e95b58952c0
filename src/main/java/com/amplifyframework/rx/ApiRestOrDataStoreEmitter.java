package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or calls
 * {@link RxDataStoreBinding} with a model class.
 */
public final class ApiRestOrDataStoreEmitter
        implements CancelableBehaviors.ResultEmitter, VoidBehaviors.ResultEmitter {

    public final Object binding;
    /**
     * RestOptions for emitCancelableTo or a model Class for emitTo.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxDataStoreBinding
     * @param options Rest operation options or model class
     */
    public ApiRestOrDataStoreEmitter(Object binding, Object options) {
        this.binding = binding;
        this.options = options;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {

        // Takes no path, only options; requires the RxApiBinding form.
        return RxApiBinding.post(
                (RxApiBinding) binding,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }

    @Override
    public void emitTo(Consumer onResult,
                       Consumer onFailure) {
        // Requires the RxDataStoreBinding and Class form.
        RxDataStoreBinding.query(
                (RxDataStoreBinding) binding,
                (Class) options,
                onResult,
                onFailure
        );
    }
}

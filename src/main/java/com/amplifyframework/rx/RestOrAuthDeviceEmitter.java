package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or calls
 * {@link RxAuthBinding} with an {@link AuthDevice}.
 */
public final class RestOrAuthDeviceEmitter implements CancelableBehaviors.ResultEmitter, VoidBehaviors.ActionEmitter {
    public final Object binding;
    /**
     * RestOptions for the REST call or an AuthDevice for the auth call.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxAuthBinding
     * @param options Rest operation options or device
     */
    public RestOrAuthDeviceEmitter(Object binding, Object options){
        this.binding = binding;
        this.options = options;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {
        // Requires the RxApiBinding and RestOptions form.
        return RxApiBinding.get(
                (RxApiBinding) binding,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }


    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        // Requires the RxAuthBinding and AuthDevice form.
        RxAuthBinding.forgetDevice(
                (RxAuthBinding) binding,
                (AuthDevice) options,
                onResult,
                emitter
        );
    }
}

package com.amplifyframework.rx;

import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either makes a REST call through {@link RxApiBinding} or updates
 * a user attribute through {@link RxAuthBinding}.
 */
public final class ApiRestOrAuthAttributeEmitter
        implements CancelableBehaviors.ResultEmitter, VoidBehaviors.ResultEmitter {

    public final Object binding;
    /**
     * A String REST path for emitCancelableTo or an AuthUserAttribute for emitTo.
     */
    public final Object attribute;
    /**
     * RestOptions for emitCancelableTo or AuthUpdateUserAttributeOptions for emitTo.
     */
    public final Object options;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxAuthBinding
     * @param path REST endpoint path or user attribute
     * @param options Rest operation options or update options
     */
    public ApiRestOrAuthAttributeEmitter(Object binding, Object path, Object options) {
        this.binding = binding;
        this.attribute = path;
        this.options = options;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult,
                               Consumer onFailure) {
        // Only valid on an instance built with an RxApiBinding, a String and RestOptions.
        return RxApiBinding.get(
                (RxApiBinding) binding,
                (String) attribute,
                (RestOptions) options,
                onResult,
                onFailure
        );
    }

    @Override
    public void emitTo(Consumer onResult, Consumer onFailure) {
        // Only valid on an instance built with an RxAuthBinding, an AuthUserAttribute and update
        // options.
        RxAuthBinding.updateUserAttribute(
                (RxAuthBinding) binding,
                (AuthUserAttribute) attribute,
                (AuthUpdateUserAttributeOptions) options,
                onResult,
                onFailure
        );
    }
}

package com.amplifyframework.rx;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.query.predicate.QueryPredicate;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either calls {@link RxAuthBinding} with a user attribute key and a String,
 * or streams from {@link RxDataStoreBinding} with a model class and predicate.
 */
public final class AuthAttributeStreamEmitter
        implements VoidBehaviors.ActionEmitter, VoidBehaviors.StreamEmitter {

    public final Object binding;
    /**
     * An AuthUserAttributeKey for emitTo, a model Class for streamTo.
     */
    public final Object key;
    /**
     * A String for emitTo, a QueryPredicate for streamTo.
     */
    public final Object predicate;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxAuthBinding or RxDataStoreBinding
     * @param clazz Attribute key or model class
     * @param id String argument or predicate
     */
    public AuthAttributeStreamEmitter(Object binding, Object clazz, Object id) {
        this.binding = binding;
        this.key = clazz;
        this.predicate = id;
    }

    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        // Only valid on an instance built with an RxAuthBinding, a key and a String.
        RxAuthBinding.confirmUserAttribute(
                (RxAuthBinding)binding,
                (AuthUserAttributeKey) key,
                (String) predicate,
                onResult, emitter
        );
    }

    @Override
    public void streamTo(Consumer startObserver,
                         Consumer onNext,
                         Consumer onError,
                         Action onComplete) {
        // Only valid on an instance built with an RxDataStoreBinding, a Class and a
        // QueryPredicate.
        RxDataStoreBinding.observe(
                (RxDataStoreBinding)binding,
                (Class) key,
                (QueryPredicate) predicate,
                startObserver,
                onNext,
                onError,
                onComplete);
    }

}

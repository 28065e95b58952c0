package com.amplifyframework.rx;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.predicate.QueryPredicate;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that calls either {@link RxApiBinding} with a GraphQL request or
 * {@link RxDataStoreBinding} with a model and predicate.
 */
public final class ApiOrDataStoreQueryEmitter
        implements CancelableBehaviors.ResultEmitter, VoidBehaviors.ResultEmitter {

    /**
     * An RxApiBinding for emitCancelableTo or an RxDataStoreBinding for emitTo; the field types are left
     * open so one class serves both.
     */
    public final Object binding;
    /**
     * A String API name for the API call, a Model for the DataStore call.
     */
    public final Object target;
    /**
     * A GraphQLRequest for the API call, a QueryPredicate for the DataStore call.
     */
    public final Object request;

    /**
     * Creates an emitter.
     * @param binding Reference to bound instance of RxApiBinding or RxDataStoreBinding
     * @param value API name or model
     * @param predicate GraphQL request or QueryPredicate
     */
    public ApiOrDataStoreQueryEmitter(Object binding, Object value, Object predicate) {
        this.binding = binding;
        this.target = value;
        this.request = predicate;
    }

    /**
     * Only valid on an instance built with an RxDataStoreBinding, a Model and a QueryPredicate.
     */
    @Override
    public void emitTo(Consumer onResult,
                       Consumer onFailure) {
        RxDataStoreBinding.save(
                (RxDataStoreBinding) binding,
                (Model) target,
                (QueryPredicate) request,
                onResult,
                onFailure
        );
    }

    /**
     * Only valid on an instance built with an RxApiBinding, a String and a GraphQLRequest.
     */
    @Override
    public Cancelable emitCancelableTo(
            Consumer onResult,
            Consumer onFailure) {
        return RxApiBinding.query((RxApiBinding) binding,
                (String) target, (GraphQLRequest) request, onResult, onFailure);
    }
}

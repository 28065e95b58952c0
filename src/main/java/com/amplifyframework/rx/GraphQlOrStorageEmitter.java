package com.amplifyframework.rx;

import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;

/**
 * Emitter that calls either {@link RxApiBinding} or {@link RxStorageBinding},
 * depending on its kind.
 */
public final class GraphQlOrStorageEmitter
        implements CancelableBehaviors.ResultEmitter {

    /**
     * Its type must match kind: RxApiBinding for 0, RxStorageBinding for any other value.
     */
    public final Object binding;
    /**
     * A GraphQLRequest for kind 0, a String otherwise; a mismatch with kind fails at the cast.
     */
    public final Object request;
    // 0 selects the RxApiBinding call, any other value the RxStorageBinding call.
    public final int kind;

    /**
     * Creates an emitter.
     * @param kind Which binding call to make
     * @param binding Reference to bound instance of RxApiBinding or RxStorageBinding
     * @param request GraphQL request, or the String passed to RxStorageBinding
     */
    public GraphQlOrStorageEmitter(int kind, Object binding, Object request) {
        this.kind = kind;
        this.binding = binding;
        this.request = request;
    }

    @Override
    public Cancelable emitCancelableTo(Consumer onResult, Consumer onFailure) {

        // Any nonzero kind, including negative ones, goes to the storage call.
        switch(kind){
            case 0:
                return RxApiBinding.query(
                        (RxApiBinding)this.binding,
                        (GraphQLRequest) this.request,
                        onResult,
                        onFailure
                );
            default:
                return RxStorageBinding.getUrl(
                        (RxStorageBinding) binding,
                        (String) request,
                        onResult,
                        onFailure);
        }
    }
}

/*
 * Each static helper takes the binding explicitly and delegates to its ApiCategoryBehavior. It
 * returns the Cancelable the category gives back, so the caller can stop the request or register
 * it on an Rx subscriber.
 */
package com.amplifyframework.rx;

import com.amplifyframework.api.ApiCategoryBehavior;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;

/**
 * The API category calls that the emitters make: GraphQL queries and REST requests.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxApiBinding {
    final ApiCategoryBehavior api;

    // Reads the global Amplify.API when the binding is built; the other constructor accepts any
    // ApiCategoryBehavior, for example a substitute.
    RxApiBinding() {
        this(Amplify.API);
    }

    RxApiBinding(ApiCategoryBehavior api) {
        this.api = api;
    }

    // Raw Consumer types accept consumers of any result or error type, so type mismatches are not
    // caught at compile time.
    static Cancelable query(RxApiBinding binding, GraphQLRequest request, Consumer onResult, Consumer onError) {
        return binding.api.query(request, onResult, onError);
    }

    // The overloads with apiName pass the name through; the others leave the choice of API to the
    // category.
    static Cancelable query(RxApiBinding binding, String apiName, GraphQLRequest request, Consumer onResult, Consumer onError) {
        return binding.api.query(apiName, request, onResult, onError);
    }

    static Cancelable get(RxApiBinding binding, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.get(options, onResult, onError);
    }

    static Cancelable post(RxApiBinding binding, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.post(options, onResult, onError);
    }

    static Cancelable get(RxApiBinding binding, String apiName, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.get(apiName, options, onResult, onError);
    }

    static Cancelable post(RxApiBinding binding, String apiName, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.post(apiName, options, onResult, onError);
    }

    // put and delete are offered here only in the form that names the API.
    static Cancelable put(RxApiBinding binding, String apiName, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.put(apiName, options, onResult, onError);
    }

    static Cancelable delete(RxApiBinding binding, String apiName, RestOptions options, Consumer onResult, Consumer onError) {
        return binding.api.delete(apiName, options, onResult, onError);
    }
}

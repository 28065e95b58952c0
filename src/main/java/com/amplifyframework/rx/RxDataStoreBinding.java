/*
 * The static helpers forward to a DataStoreCategoryBehavior with raw callbacks. observeQuery and
 * toCancelableStream also return a Cancelable at once, although the real one only arrives later
 * through onStart. Both use the same pattern: an AtomicReference captures the Cancelable when
 * onStart fires, and the returned lambda cancels whatever the reference holds at the time it is
 * called.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.query.ObserveQueryOptions;
import com.amplifyframework.core.model.query.QueryOptions;
import com.amplifyframework.core.model.query.predicate.QueryPredicate;
import com.amplifyframework.datastore.DataStoreCategoryBehavior;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;

/**
 * The DataStore category calls that the emitters make: save, query and observe.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxDataStoreBinding {
    final DataStoreCategoryBehavior dataStore;

    // Reads the global Amplify.DataStore when the binding is built.
    RxDataStoreBinding() {
        this(Amplify.DataStore);
    }

    RxDataStoreBinding(DataStoreCategoryBehavior dataStore) {
        this.dataStore = dataStore;
    }

    static void save(RxDataStoreBinding binding, Model model, QueryPredicate predicate, Consumer onResult, Consumer onError) {
        binding.dataStore.save(model, predicate, onResult, onError);
    }

    static void query(RxDataStoreBinding binding, Class clazz, Consumer onResult, Consumer onError) {
        // The query overloads differ only in what narrows the results: nothing, a QueryPredicate
        // or QueryOptions.
        binding.dataStore.query(clazz, onResult, onError);
    }

    static void query(RxDataStoreBinding binding, Class clazz, QueryPredicate predicate, Consumer onResult, Consumer onError) {
        binding.dataStore.query(clazz, predicate, onResult, onError);
    }

    static void query(RxDataStoreBinding binding, Class clazz, QueryOptions options, Consumer onResult, Consumer onError) {
        binding.dataStore.query(clazz, options, onResult, onError);
    }

    static void observe(RxDataStoreBinding binding, Class clazz, QueryPredicate predicate,
                  Consumer onStart, Consumer onItem, Consumer onError, Action onComplete) {
        binding.dataStore.observe(clazz, predicate, onStart, onItem, onError, onComplete);
    }

    static void observe(RxDataStoreBinding binding, Class clazz, String uniqueId,
                  Consumer onStart, Consumer onItem, Consumer onError, Action onComplete) {
        // The cast to Serializable selects the category overload that takes an id instead of the
        // QueryPredicate one.
        binding.dataStore.observe(clazz, (Serializable) uniqueId, onStart, onItem, onError, onComplete);
    }

    /** Observes a query; the returned Cancelable cancels the observation once it has started. */
    static Cancelable observeQuery(RxDataStoreBinding binding, Class clazz, ObserveQueryOptions options,
                        Consumer onStart, Consumer onItem, Consumer onError, Action onComplete) {
        // An AtomicReference makes the Cancelable stored on the start callback's thread visible to
        // a cancel made from any other thread.
        AtomicReference<Cancelable> started = new AtomicReference<>();
        binding.dataStore.observeQuery(clazz, options, cancelable -> {
            // Stored before onStart runs, so a cancel triggered from inside onStart already finds
            // it.
            started.set(cancelable);
            onStart.accept(cancelable);
        }, onItem, onError, onComplete);
        // The reference is read only when cancel is called; before onStart has fired, it holds
        // null and the call does nothing.
        return () -> {
            Cancelable cancelable = started.get();
            if (cancelable != null) cancelable.cancel();
        };
    }

    /** A void stream as a cancelable one: the Cancelable handed to onStart is the one returned. */
    static Cancelable toCancelableStream(VoidBehaviors.StreamEmitter emitter, Consumer onStart, Consumer onItem, Consumer onError, Action onComplete) {
        AtomicReference<Cancelable> started = new AtomicReference<>();
        emitter.streamTo(cancelable -> {
            // The raw StreamEmitter hands the start consumer an Object, so a start value that is
            // not a Cancelable throws ClassCastException here.
            started.set((Cancelable) cancelable);
            onStart.accept(cancelable);
        }, onItem, onError, onComplete);
        // Same rule as in observeQuery: cancelling before onStart has fired finds null and does
        // nothing.
        return () -> {
            Cancelable cancelable = started.get();
            if (cancelable != null) cancelable.cancel();
        };
    }

    /** A query's result iterator as a stream of its items. */
    static Observable toObservable(Iterator iterator) {
        // The lambda returns the same Iterator on every call, so the items can be read only once:
        // a second subscriber finds the iterator already used up.
        return Observable.fromIterable(() -> iterator);
    }
}

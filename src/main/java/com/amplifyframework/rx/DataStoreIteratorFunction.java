package com.amplifyframework.rx;

import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;

/**
 * Function implementation that hands a queried iterator to {@link RxDataStoreBinding}
 * and returns its result.
 */
public final class DataStoreIteratorFunction implements Function {
    @Override
    public Object apply(Object modelIterator) {
        // Input must be an Iterator; any other type throws ClassCastException.
        return RxDataStoreBinding.toObservable((Iterator) modelIterator);
    }
}

package com.amplifyframework.rx;

import com.amplifyframework.auth.AuthCategoryBehavior;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.datastore.DataStoreCategoryBehavior;
import com.amplifyframework.rx.RxAdapters.VoidBehaviors;

/**
 * Emitter that either stops a {@link DataStoreCategoryBehavior} or fetches user
 * attributes from an {@link AuthCategoryBehavior}.
 */
public final class StopAndFetchAttributesEmitter
    implements VoidBehaviors.ResultEmitter, VoidBehaviors.ActionEmitter {
    /**
     * Only the method that matches the held type may be called; the other one throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Creates an emitter.
     * @param target Bound instance of DataStoreCategoryBehavior or AuthCategoryBehavior
     */
    public StopAndFetchAttributesEmitter(final Object target) {
        this.target = target;
    }

    /**
     * Stops DataStore; requires target to be a DataStoreCategoryBehavior.
     */
    @Override
    public void emitTo(Action onResult, Consumer emitter) {
        ((DataStoreCategoryBehavior) target).stop(onResult, emitter);
    }

    /**
     * Fetches user attributes; requires target to be an AuthCategoryBehavior.
     */
    @Override
    public void emitTo(Consumer onResult, Consumer emitter) {
        ((AuthCategoryBehavior) target).fetchUserAttributes(onResult, emitter);
    }
}

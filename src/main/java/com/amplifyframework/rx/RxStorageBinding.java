/*
 * Bridges Storage category calls to RxJava. getUrl forwards a key to the storage behavior along
 * with its callbacks. RxProgressAwareSingleOperation connects an operation's result emitter to a
 * Single subscriber: the value and the error pass through consumers built from that subscriber,
 * and the subscriber's disposal is tied to the operation's cancel.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;
import com.amplifyframework.rx.RxAdapters.CancelableBehaviors;
import com.amplifyframework.storage.StorageCategoryBehavior;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * The Storage category call that the emitters make: the URL of a stored file.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RxStorageBinding {
    final StorageCategoryBehavior storage;

    RxStorageBinding() {
        this(Amplify.Storage);
    }

    RxStorageBinding(StorageCategoryBehavior storage) {
        this.storage = storage;
    }

    // The returned Cancelable does nothing when invoked, so disposing after getUrl leaves the
    // storage request running.
    static Cancelable getUrl(RxStorageBinding binding, String key, Consumer onResult, Consumer onError) {
        binding.storage.getUrl(key, onResult, onError);
        // Getting a URL cannot be cancelled.
        return () -> { };
    }

    /**
     * A single-result operation: its emitter's outcome goes to the subscriber, and disposal
     * cancels it.
     */
    public static final class RxProgressAwareSingleOperation<T> {
        final CancelableBehaviors.ResultEmitter<T, ? extends Throwable> emitter;

        RxProgressAwareSingleOperation(CancelableBehaviors.ResultEmitter<T, ? extends Throwable> emitter) {
            this.emitter = emitter;
        }

        static void subscribe(RxProgressAwareSingleOperation operation, SingleEmitter subscriber) {
            ProgressObserverConsumer onResult = new ProgressObserverConsumer(subscriber);
            ThrowableObserverConsumer onError = new ThrowableObserverConsumer(subscriber);
            Cancelable cancelable = operation.emitter.emitCancelableTo(
                value -> onResult.accept(value), error -> onError.accept(error));
            // With a null Cancelable the subscriber gets no cancel action. Otherwise, disposing
            // the subscriber calls cancel on the operation.
            if (cancelable != null) subscriber.setCancellable(cancelable::cancel);
        }
    }
}

/*
 * The adapters put off the wrapped call until subscription: Single.create, Completable.create and
 * Observable.create run the emitter once per subscriber, so two subscriptions make two calls.
 * Outcomes reach the subscriber through method references or through consumer objects built around
 * it. In the cancelable family, any Cancelable the call returns is registered on the subscriber,
 * so disposing also cancels the call.
 */
package com.amplifyframework.rx;

import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.async.Cancelable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;

/**
 * Turns Amplify's callback-style calls into Rx types. VoidBehaviors wraps calls that return
 * nothing; CancelableBehaviors wraps calls that return a Cancelable, which is cancelled when the
 * subscriber disposes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RxAdapters {
    private RxAdapters() {
    }

    static final class VoidBehaviors {
        private VoidBehaviors() {
        }

        /**
         * A call that signals success without a value through onResult, or failure through
         * onError.
         */
        interface ActionEmitter<E extends Throwable> {
            void emitTo(Action onResult, Consumer<E> onError);
        }

        /**
         * A call that delivers one result value or one error.
         */
        interface ResultEmitter<T, E extends Throwable> {
            void emitTo(Consumer<T> onResult, Consumer<E> onError);
        }

        /**
         * A stream call whose start consumer receives a Cancelable alongside the item, error and
         * completion callbacks.
         */
        interface StreamEmitter<T, E extends Throwable> {
            void streamTo(Consumer<Cancelable> onStart, Consumer<T> onItem, Consumer<E> onError, Action onComplete);
        }

        static <T, E extends Throwable> Single<T> toSingle(ResultEmitter<T, E> emitter) {
            // The subscriber honours only the first terminal signal. A later onSuccess or onError
            // is ignored, and an error that arrives after disposal goes to RxJavaPlugins instead.
            return Single.create(subscriber -> emitter.emitTo(subscriber::onSuccess, subscriber::onError));
        }

        static <E extends Throwable> Completable toCompletable(ActionEmitter<E> emitter) {
            return Completable.create(subscriber -> complete(emitter, subscriber));
        }

        /** Completes or fails the subscriber with the action's outcome. */
        static void complete(ActionEmitter emitter, CompletableEmitter subscriber) {
            // subscriber::onComplete fits Action because both take nothing and return nothing;
            // errors go to a ThrowableForwardConsumer built on the same subscriber.
            emitter.emitTo(subscriber::onComplete, new ThrowableForwardConsumer(subscriber));
        }
    }

    static final class CancelableBehaviors {
        private CancelableBehaviors() {
        }

        interface ActionEmitter<E extends Throwable> {
            Cancelable emitCancelableTo(Action onResult, Consumer<E> onError);
        }

        interface ResultEmitter<T, E extends Throwable> {
            Cancelable emitCancelableTo(Consumer<T> onResult, Consumer<E> onError);
        }

        interface StreamEmitter<T, E extends Throwable> {
            Cancelable streamTo(Consumer<Cancelable> onStart, Consumer<T> onItem, Consumer<E> onError, Action onComplete);
        }

        static <T, E extends Throwable> Single<T> toSingle(ResultEmitter<T, E> emitter) {
            return Single.create(subscriber -> {
                // The callbacks are handed over before the Cancelable comes back, so a result
                // delivered synchronously inside emitCancelableTo reaches the subscriber before
                // setCancellable runs.
                Cancelable cancelable = emitter.emitCancelableTo(subscriber::onSuccess, subscriber::onError);
                // With a null Cancelable, disposal has nothing to cancel; the subscriber then just
                // ignores later signals.
                if (cancelable != null) subscriber.setCancellable(cancelable::cancel);
            });
        }

        static <T, E extends Throwable> Observable<T> toObservable(StreamEmitter<T, E> emitter) {
            return Observable.create(subscriber -> stream(emitter, subscriber));
        }

        /** Completes or fails the subscriber with the action's outcome; disposal cancels it. */
        static void complete(ActionEmitter emitter, CompletableEmitter subscriber) {
            Cancelable cancelable = emitter.emitCancelableTo(subscriber::onComplete, new ThrowableForwardConsumer(subscriber));
            if (cancelable != null) subscriber.setCancellable(cancelable::cancel);
        }

        /** Streams the items into the subscriber; disposal cancels the stream. */
        static void stream(StreamEmitter emitter, ObservableEmitter subscriber) {
            // The start consumer discards its argument, because cancellation here relies only on
            // the Cancelable that streamTo returns.
            Cancelable cancelable = emitter.streamTo(
                start -> { },
                new NextValueObserverConsumer(subscriber),
                new FailureObserverConsumer(subscriber),
                new CompleteObserverAction(subscriber));
            if (cancelable != null) subscriber.setCancellable(cancelable::cancel);
        }
    }
}

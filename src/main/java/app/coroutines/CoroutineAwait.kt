/*
 * Turns an RxJava Completable into a suspending call. Completion resumes the coroutine with Unit,
 * an error resumes it by throwing that error, and cancelling the coroutine disposes the
 * subscription.
 */
package app.coroutines

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the given completable completes, resuming with its error if it fails. */
object CoroutineAwait {

    suspend fun awaitCompletable(completable: Completable) = suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        val onSuccess = ResumeRunnable(cancellableContinuation)

        val onError: (Throwable) -> Unit = ResumeOnError(cancellableContinuation)

        val consumer = ResultConsumer(onError)

        val observer = CallbackCompletableObserver(consumer, onSuccess)

        completable.subscribe(observer)

        // Registered after subscribing, so cancellation disposes the observer that is already
        // live.
        cancellableContinuation.invokeOnCancellation(
            DisposeOnCancel(observer)
        )
    }

    /**
     * Wraps the Kotlin error function as the Rx Consumer that the callback observer expects.
     */
    private class ResultConsumer(
        val onError: (Throwable) -> Unit,
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)
    }
}

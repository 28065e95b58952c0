package app.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the given completable completes, resuming with its error if it fails. */
object CoroutineAwait {

    /**
     * Bridges the completable to a suspend call: completion resumes with Unit, an error resumes by
     * throwing it.
     */
    suspend fun awaitCompletable(completable: kp.a_2) = suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        val onSuccess = ResumeRunnable(cancellableContinuation)

        val onError: (Throwable) -> Unit = ResumeOnError(cancellableContinuation)

        val consumer = ResultConsumer(onError)

        val observer = jp.c_2(onSuccess, consumer)

        completable.a(observer)

        // Cancelling the coroutine disposes the observer so the completable stops.
        cancellableContinuation.invokeOnCancellation(
            DisposeOnCancel(observer)
        )
    }

    private class ResultConsumer(
        val onError: (Throwable) -> Unit,
    ) : fp.d_2<Throwable> {
        override fun accept(t: Throwable) = onError(t)
    }
}

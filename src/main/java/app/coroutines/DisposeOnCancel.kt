/*
 * Cancellation handler that disposes the held Rx subscription and ignores the cause.
 */
package app.coroutines

class DisposeOnCancel(val disposable: io.reactivex.disposables.Disposable) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = disposable.dispose()
}

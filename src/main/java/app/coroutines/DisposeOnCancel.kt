package app.coroutines

/**
 * Disposes the subscription whatever the cancellation cause.
 */
class DisposeOnCancel(val disposable: ep.c_2) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = disposable.dispose()
}

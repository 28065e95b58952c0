/*
 * Function object that passes each Throwable it receives to WatchPresenter.onError.
 */
package app.watch

class ErrorCallbackReference(private val receiver: WatchPresenter) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        receiver.onError(it)
    }
}

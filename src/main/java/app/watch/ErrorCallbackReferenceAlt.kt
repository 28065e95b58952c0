/*
 * Function object with identical behaviour: each Throwable goes to WatchPresenter.onError.
 */
package app.watch

class ErrorCallbackReferenceAlt(private val receiver: WatchPresenter) :
        Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        receiver.onError(it)
    }
}

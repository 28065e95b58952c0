/*
 * Forwards each Throwable it receives to the presenter's onError.
 */
package app.watch

class ErrorHandlerLambda(val presenter: WatchPresenter) : Function1<Throwable, Unit> {

  override fun invoke(p0: Throwable) {
    presenter.onError(p0)
  }
}

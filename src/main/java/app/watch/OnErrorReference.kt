/*
 * Function form of presenter.onError, passing each Throwable through unchanged.
 */
package app.watch

class OnErrorReference(val presenter: WatchPresenter) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
  override fun invoke(p0: Throwable) {
    presenter.onError(p0)
  }
}

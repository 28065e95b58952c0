/*
 * Error callback for a scores load that hides progress and shows the mapped error.
 */
package app.scores.team

class ErrorHandler(
    private val presenter: ScoresPresenterImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.view?.hideProgress()
        presenter.view?.showError(presenter.errorMapper!!.mapError(error))
    }
}

/*
 * Invoked with a Boolean it ignores. It shows and then hides loading on the owner's navigator, and
 * the !! throws if the navigator is null.
 */
package app.onboarding

class LoginFormResetter(private val owner: SetupPresenter) : Function1<Boolean, Unit> {

    override fun invoke(data: Boolean) {
        with(this.owner.navigator!!) {
            showLoading()
            hideLoading()
        }
    }
}

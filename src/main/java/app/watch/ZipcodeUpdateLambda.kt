package app.watch

class ZipcodeUpdateLambda(
    val presenter: WatchPresenter,
    val zipcode: String
) : kotlin.jvm.functions.Function1<Boolean, Unit> {

    /**
     * The stored value is updated even when no reload happens, so the next call compares against
     * this one.
     */
    override fun invoke(isUpdated: Boolean) {
        // reload only when the value differs from the last one and the flag is not set
        if (!vt.p_2.Y(presenter.lastVideoId, zipcode, false) &&
            !isUpdated) {
            presenter.loadVideoDetails(zipcode)
        }
        presenter.lastVideoId = zipcode
    }
}

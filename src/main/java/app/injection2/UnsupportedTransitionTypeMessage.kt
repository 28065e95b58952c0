/*
 * Builds, when invoked, a message quoting the stored integer transition type.
 */
package app.injection2

class UnsupportedTransitionTypeMessage(
    private val transitionType: Int
) : Function0<Any> {
    override fun invoke() =
        "Unsupported transition type received: $transitionType"
}

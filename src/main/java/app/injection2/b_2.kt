package app.injection2

class b_2(
    private val transitionType: Int
) : Function0<Any> {
    /**
     * The captured transition type is embedded as its raw integer value.
     */
    override fun invoke() =
        "Unsupported transition type received: $transitionType"
}

package app.injection2

class e_2(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    /**
     * Reads info.c when invoked rather than when this object is constructed.
     */
    override fun invoke() =
        "Received intent with action ${info.c}"
}

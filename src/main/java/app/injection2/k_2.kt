package app.injection2

class k_2(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    /**
     * Includes info.c so the unrecognised action appears in the message text.
     */
    override fun invoke() =
        "Unknown intent received in BrazeActionReceiver with action: ${info.c}"
}

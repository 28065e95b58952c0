package app.injection2

class NoLocationResultIntentMessage(
    private val info: BrazeActionReceiver.a_2
) : Function0<Any> {
    /**
     * Mirrors LocationResultIntentMessage, but for intents that arrive without a location result.
     */
    override fun invoke() =
        "BrazeActionReceiver received intent without location result: ${info.c}"
}

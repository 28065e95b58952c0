package app.watch

/**
 * Adapts a Kotlin lambda to the fp.d_2 consumer interface.
 */
class CallbackConsumerK(
  val consumer: (p2: Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(p0: Any?) {
        consumer.invoke(p0)
    }
}

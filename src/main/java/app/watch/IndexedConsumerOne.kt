package app.watch

/**
 * Both branches invoke the consumer, so index has no effect on behaviour.
 */
class IndexedConsumerOne(
    val index: Int,
    val consumer: (p2: Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(p0: Any?) {
        when (index) {
            0 -> consumer.invoke(p0)
            else -> consumer.invoke(p0)
        }
    }
}

package app.watch

/**
 * Both branches of the when call the same consumer, whatever the index.
 */
class IndexedConsumerThree(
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

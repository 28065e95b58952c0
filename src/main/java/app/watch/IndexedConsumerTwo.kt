package app.watch

/**
 * Index is carried but both branches forward the value unchanged.
 */
class IndexedConsumerTwo(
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

/*
 * An RxJava Consumer around a function; index 0 and any other index both pass the value to
 * consumer.
 */
package app.watch

class IndexedConsumerThree(
    val index: Int,
    val consumer: (value: Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(value: Any?) {
        when (index) {
            0 -> consumer.invoke(value)
            else -> consumer.invoke(value)
        }
    }
}

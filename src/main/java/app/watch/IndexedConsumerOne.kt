/*
 * Wraps a function as an RxJava Consumer; both when branches make the same call, so every value
 * reaches consumer.
 */
package app.watch

class IndexedConsumerOne(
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

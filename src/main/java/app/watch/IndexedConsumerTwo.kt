/*
 * Wraps a function as an RxJava Consumer; whatever the index, each accepted value goes to consumer
 * unchanged.
 */
package app.watch

class IndexedConsumerTwo(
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

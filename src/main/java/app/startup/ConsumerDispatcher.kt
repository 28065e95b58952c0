package app.startup

import io.reactivex.rxjava3.functions.Consumer

/**
 * A Consumer that dispatches values to a handler function.
 *
 * @param handler The handler function.
 */
class ConsumerDispatcher<T : Any>(private val handler: (T) -> Unit) :
    Consumer<T> {
    /**
     * Each value goes to handler unchanged, and anything handler throws propagates.
     */
    override fun accept(value: T) {
        handler(value)
    }
}

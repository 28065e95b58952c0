/*
 * Adapts a Kotlin function to an RxJava Consumer; each accepted value, null included, goes
 * straight to it.
 */
package app.watch

class CallbackConsumerA(val consumer: (value: Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        consumer.invoke(value)
    }
}

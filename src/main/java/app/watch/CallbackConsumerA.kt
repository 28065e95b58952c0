package app.watch

/**
 * Forwards every accepted value straight to the wrapped lambda.
 */
class CallbackConsumerA(val consumer: (p2: Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(p0: Any?) {
        consumer.invoke(p0)
    }
}

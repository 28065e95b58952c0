/*
 * An RxJava Consumer that hands every accepted value, null included, to the wrapped function.
 */
package app.watch

class CallbackConsumerK(
  val consumer: (value: Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(value: Any?) {
        consumer.invoke(value)
    }
}

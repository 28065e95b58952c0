/*
 * Wraps a throwable-handling lambda as an RxJava Consumer for error callbacks.
 */
package app.category

import io.reactivex.functions.Consumer

class ErrorConsumer(val action: (t: Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) = action(t)
}

/*
 * Adapts a throwable-handling lambda to an RxJava Consumer, and every tag runs the same action.
 */
package app.category

import io.reactivex.functions.Consumer

class ErrorActionConsumer(val tag: Int, val action: (t: Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) = when(tag) {
        0 -> action(t)
        else -> action(t)
    }
}

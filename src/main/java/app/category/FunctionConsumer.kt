/*
 * Adapts a lambda to an RxJava Consumer, and every tag runs the same action.
 */
package app.category

import io.reactivex.functions.Consumer

class FunctionConsumer(val tag: Int, val action: (t: Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) = when(tag) {
        0 -> action(t)
        else -> action(t)
    }
}

/*
 * Wraps a callback as an RxJava Consumer; both branches hand each item to the callback.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerF(val kind: Int, val callback: (data: Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            else -> callback(data)}
        }

}

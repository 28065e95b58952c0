/*
 * Wraps a callback as an RxJava Consumer; kinds 0 to 3 and any other value all hand the received
 * item to the callback unchanged.
 */
package app.schedule

import io.reactivex.functions.Consumer

class DateConsumer(val kind: Int, val callback: (date: Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            3 -> callback(data)
            else -> callback(data)
        }
    }

}

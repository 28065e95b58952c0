/*
 * Wraps a callback as an RxJava Consumer; kinds 0, 1 and any other value all pass the item
 * straight through.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerB(val kind: Int, val callback: (Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            else -> callback.invoke(data)
        }
    }

}

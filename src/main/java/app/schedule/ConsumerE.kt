/*
 * Adapts a callback to an RxJava Consumer; kinds 0, 1, 2 and any other value all forward the
 * received item unchanged.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerE(val kind: Int, val callback: (data: Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            1 -> callback(data)
            2 -> callback(data)
            else -> callback(data)
        }
    }

}

/*
 * Adapts a callback to an RxJava Consumer; whatever kind holds, accept forwards the item, null
 * included, to the callback.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerC(val kind: Int, val callback: (data: Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            else -> callback.invoke(data)
        }
    }

}

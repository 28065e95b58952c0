/*
 * Adapts a Kotlin callback to an RxJava Consumer; every kind value forwards the received item,
 * null included, unchanged.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerA(val kind: Int, val callback: (data: Any?) -> Unit): Consumer<Any?> {

    override fun accept(data: Any?) {
        when (kind) {
            0 -> callback(data)
            else -> callback.invoke(data)
        }
    }

}

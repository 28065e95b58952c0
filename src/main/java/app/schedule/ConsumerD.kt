/*
 * Wraps a callback as an RxJava Consumer; every kind value hands the argument, null included, to
 * the callback.
 */
package app.schedule

import io.reactivex.functions.Consumer

class ConsumerD(val kind: Int, val callback: (v: Any?) -> Unit): Consumer<Any?> {

    override fun accept(v: Any?) {
        when (kind) {
            0 -> callback(v)
            else -> callback(v)
        }
    }

}

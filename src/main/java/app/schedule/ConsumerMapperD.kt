/*
 * Lets one callback work as both an RxJava Consumer and a mapping Function in a stream.
 */
package app.schedule

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ConsumerMapperD(
        val kind: Int, val callback: (v: Any?) -> Any): Consumer<Any?>, Function<Any, Any> {

    /**
     * Calls the callback for both branches and drops its result.
     */
    override fun accept(v: Any?) {
        when (kind) {
            0 -> callback(v)
            else -> callback(v)
        }
    }

    /**
     * Input is non-null here; the callback's result becomes the mapped value.
     */
    override fun apply(v: Any): Any {
        return when (kind) {
            0 -> callback(v)
            else -> callback(v)
        }
    }

}

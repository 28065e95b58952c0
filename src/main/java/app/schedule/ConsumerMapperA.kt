/*
 * Lets one callback act as both an RxJava Consumer and a mapping Function, so it fits subscribe or
 * map alike.
 */
package app.schedule

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ConsumerMapperA(val kind: Int, val callback: (r: Any?) -> Any): Consumer<Any?>, Function<Any, Any> {

    /**
     * Runs the callback for its side effects and discards the value it returns.
     */
    override fun accept(r: Any?) {
        when (kind) {
            0 -> callback(r)
            1 -> callback(r)
            else -> callback.invoke(r)
        }
    }

    /**
     * Accepts only non-null input and returns the callback's value for every kind.
     */
    override fun apply(r: Any): Any {
        return when (kind) {
            0 -> callback(r)
            else -> callback(r)
        }
    }



}

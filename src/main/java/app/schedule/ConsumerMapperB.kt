/*
 * Lets one callback serve as both an RxJava Consumer and a mapping Function, usable in subscribe
 * or map.
 */
package app.schedule

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class ConsumerMapperB(val kind: Int, val callback: (r: Any?) -> Any): Consumer<Any?>, Function<Any, Any> {

    /**
     * The callback's return value is ignored here; only its side effects matter.
     */
    override fun accept(r: Any?) {
        when (kind) {
            0 -> callback(r)
            1 -> callback(r)
            else -> callback.invoke(r)
        }
    }

    /**
     * Input is non-null, and every kind returns exactly what the callback produces.
     */
    override fun apply(r: Any): Any {
        return when(kind) {
            0 -> callback(r)
            else -> callback(r)
        }
    }


}

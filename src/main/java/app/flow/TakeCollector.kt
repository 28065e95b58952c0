/*
 * Counts values in a shared IntRef and passes them downstream; the value at which the count
 * reaches limit is emitted, then collection aborts with sentinel.
 */
package app.flow

import kotlin.jvm.internal.Ref

class TakeCollector<T>(val count: Ref.IntRef, val limit: Int, val downstream: FlowCollector<T>, val sentinel: Object) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val i = ++count.element
        return if (i < limit) downstream.emit(value) else FlowHelpers.emitThenAbort(downstream,
            value, sentinel)
    }
}

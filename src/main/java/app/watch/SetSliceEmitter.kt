/*
 * Passes the result of rq.t_2.M, given tempData and indexes, to e.b.
 */
package app.watch

class SetSliceEmitter(val tempData: LinkedHashSet<Any>, val indexes: Int) : cp.t_2 {
    override fun a(e: op.a_2.a_3) {
        e.b(rq.t_2.M(tempData, indexes))
    }
}

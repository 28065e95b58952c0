/*
 * Sets the shared found flag when b receives c0_2.b. b always returns null, and a does nothing.
 */
package classfilter

import bs.c0_2
import kotlin.jvm.internal.Ref
import ks.t_2

class FlagVisitor(private val found: Ref.BooleanRef) : t_2.c_2 {
    override fun b(classId: rs.b_2, outerParent: xr.b_2): t_2.a_2? {
        if (classId == c0_2.b) {
            found.element = true
        }
        return null
    }

    override fun a() {}
}

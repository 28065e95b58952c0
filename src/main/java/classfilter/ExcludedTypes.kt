/*
 * Holds six ids built from d0_2 constants, kept in insertion order, plus one separate id built
 * from d0_2.g.
 */
package classfilter

import bs.d0_2

object ExcludedTypes {
    val excludedIds: Set<rs.b_2> = setOf(
        d0_2.a,
        d0_2.h,
        d0_2.i,
        d0_2.c,
        d0_2.d,
        d0_2.f,
    ).mapTo(LinkedHashSet()) { rs.b_2.k(it) }

    val excludedClassId: rs.b_2 = rs.b_2.k(d0_2.g)
}

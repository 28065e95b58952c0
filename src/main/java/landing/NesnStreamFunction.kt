/*
 * Adapts an untyped function to the two- and one-argument interfaces by casting it and its result.
 * invoke treats source as two-argument and expects a NESNStreamModel; apply expects a WatchContent
 * when n is 0 and an array otherwise. Any mismatch throws ClassCastException.
 */
package landing

import app.landing.WatchContent
import com.brideria.nesnplayer.services.api.nesn.model.NESNStreamModel
import functions.OneArgFunction
import functions.TwoArgFunction

class NesnStreamFunction(
    val source: Function<*>,
    val n: Int,
) : TwoArgFunction, OneArgFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val consumer = source as (Any?, Any?) -> Any?
        return consumer.invoke(p1, p2) as NESNStreamModel
    }

    override fun apply(it: Any?): Any? {
        return when (n) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = source as (Any?) -> Any?
                fn.invoke(it) as WatchContent
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val fn = source as (Any?) -> Any?
                fn.invoke(it) as Array<Any?>
            }
        }
    }
}

/*
 * Adapts one UnaryFunction to three interfaces, so the same function can act as a label provider,
 * a value mapper and a value consumer. Each override forwards its argument to that function.
 */
package app.functional

import functions.UnaryFunction
import labels.LabelProvider
import lambdas.LambdaCalls
import media.MediaEntry
import spans.TermsLinkSpan
import streams.ValueConsumer
import streams.ValueMapper

class FunctionAdapter(@JvmField val function: UnaryFunction) : LabelProvider, ValueMapper, ValueConsumer {

    override fun label(e: MediaEntry): String {
        return com.bitmovin.player.core.g0.e_2.b(function, e)
    }

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any?): TermsLinkSpan {
        // The input is passed for both checked parameter names. The result is cast, so a function
        // that returns anything other than a TermsLinkSpan throws ClassCastException here.
        return LambdaCalls.checkedInvoke(function, "\$tmp0", t, "p0", t) as TermsLinkSpan
    }
}

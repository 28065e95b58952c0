/*
 * Supplies a fixed log message saying that inline image push lacks a context.
 */
package app.push.log

internal object InlineImageNoContextLog : Function0<String> {
    override fun invoke(): String = "Inline Image Push cannot render without a context"
}

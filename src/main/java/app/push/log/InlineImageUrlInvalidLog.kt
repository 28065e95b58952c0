/*
 * Supplies a fixed log message saying that the inline image push URL is invalid.
 */
package app.push.log

internal object InlineImageUrlInvalidLog : Function0<String> {
    override fun invoke(): String = "Inline Image Push image url invalid"
}

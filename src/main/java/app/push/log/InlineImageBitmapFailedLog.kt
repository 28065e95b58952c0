/*
 * Supplies a fixed log message saying that fetching the inline image bitmap failed.
 */
package app.push.log

internal object InlineImageBitmapFailedLog : Function0<String> {
    override fun invoke(): String = "Inline Image Push failed to get image bitmap"
}

/*
 * Supplies one joined log message saying that the small icon resource is missing, so the app icon
 * is used.
 */
package app.push.log

internal object SmallIconNotFoundLog : Function0<String> {
    override fun invoke(): String = "Small notification icon resource was not found. Will use the app icon " + "when displaying notifications."
}

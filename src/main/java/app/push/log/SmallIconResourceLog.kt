package app.push.log

/**
 * Supplies a fixed log message about setting the small icon from a resource id.
 */
internal object SmallIconResourceLog : Function0<String> {
    override fun invoke(): String = "Setting small icon for notification via resource id"
}

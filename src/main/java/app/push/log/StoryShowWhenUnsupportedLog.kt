package app.push.log

/**
 * Supplies a fixed log message saying that show-when is unsupported in story push.
 */
internal object StoryShowWhenUnsupportedLog : Function0<String> {
    override fun invoke(): String = "Set show when not supported in story push."
}

/*
 * Supplies a fixed log message announcing that the default notification sound is set.
 */
package app.push.log

internal object DefaultSoundLog : Function0<String> {
    override fun invoke(): String = "Setting default sound for notification."
}

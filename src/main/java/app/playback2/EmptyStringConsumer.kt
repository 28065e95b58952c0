/*
 * Function object that accepts any string and does nothing with it.
 */
package app.playback2

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String): Unit = Unit
}

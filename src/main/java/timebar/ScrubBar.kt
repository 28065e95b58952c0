/*
 * Contract for a seek bar: its position, buffered position and duration in milliseconds, and
 * listeners that are told of scrub start, move and stop, with the stop carrying the progress.
 */
package timebar

/**
 * A seek bar that the user scrubs; positions and durations are in milliseconds.
 */
interface ScrubBar {
    val position: Long
    val bufferPosition: Long

    fun setPosition(position: Long)

    fun setDuration(duration: Long)

    fun addListener(listener: OnScrubListener)

    fun removeListener(listener: OnScrubListener)

    interface OnScrubListener {
        fun onScrubStart(seekBar: ScrubBar)

        fun onScrubMove(seekBar: ScrubBar)

        fun onScrubStop(seekBar: ScrubBar, progress: Long)
    }
}

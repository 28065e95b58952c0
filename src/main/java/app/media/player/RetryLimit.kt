package app.media.player

/**
 * Counts the reload attempts of one kind of playback failure; a reload is allowed while fewer
 * than [maxRetries] were made. The presenter resets [retryCount] when playback starts over.
 */
class RetryLimit(val maxRetries: Int = 2) {
    var retryCount = 0

    /**
     * Takes one attempt for the failure [code] if any is left.
     */
    fun canRetry(code: Int): Boolean {
        if (retryCount >= maxRetries) return false
        retryCount++
        return true
    }
}

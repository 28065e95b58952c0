/*
 * A mutable holder for one failure's code string, which stays null until it is set.
 */
package errors

/**
 * A playback failure for the player screen to show. [message] holds the failure's code string
 * (for example "PLAY_TRAVEL_NOT_ALLOWED"), which picks the dialog.
 */
class ErrorState {
    var message: String? = null
}

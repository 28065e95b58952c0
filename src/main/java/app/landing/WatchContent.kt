/*
 * Wraps the list of shelves that makes up the watch content.
 */
package app.landing

data class WatchContent (
    val shelves: List<Shelf>
)

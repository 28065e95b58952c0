/*
 * Holds no logic: callers set each field one by one, and any text field left unset stays null.
 */
package adobe

/**
 * The media details that the player screen fills in for Adobe's media analytics of the stream it
 * plays: the program's names, its network and source, and its length in seconds.
 */
class AdobeMediaInfo {
    /**
     * Starts at 0, so an unset length reads as zero.
     */
    var duration: Long = 0
    var network: String? = null
    var showName: String? = null
    var mediaName: String? = null
    var programName: String? = null
    var contentType: String? = null
    var contentCategory: String? = null
    var source: String? = null
    var assetId: String? = null
}

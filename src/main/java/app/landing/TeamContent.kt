/*
 * Holds one team's landing content: header text and images, an optional game, and a list of
 * shelves.
 */
package app.landing

data class TeamContent (
    val header: Header,
    val game: Game?,
    val shelves: List<Shelf>
) {

    /**
     * Both image URLs are nullable, so header views must cope with a missing logo or background.
     */
    data class Header (
        val title: String,
        val subtitle: String,
        val logoImageUrl: String?,
        val backgroundImageUrl: String?
    )

    data class Game (
        val startTime: Long,
        val duration: Long,
        val title: String,
        val subTitle: String,
        val network: String
    )
}

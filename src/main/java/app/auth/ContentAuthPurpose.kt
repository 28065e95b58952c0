package app.auth

/**
 * Authorization asked for one content item: id is a live channel name, or all digits for an
 * on-demand video; isFullGameVod marks a full-game replay.
 */
data class ContentAuthPurpose(
    val id: String,
    val isFullGameVod: Boolean = false
) : AuthPurpose()

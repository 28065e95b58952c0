package app.landing

/**
 * One tag that a landing shelf's videos are filtered by (a team or a default tag of the remote
 * configuration).
 */
data class TagItem(val tag: String)

/*
 * Sealed, so a when over an Ad can list its subtypes with no else branch.
 */
package ads.vast

/**
 * An Ad element of a VAST response: an [InLine] ad or a [Wrapper] that points at another response.
 */
sealed interface Ad {
    val sequence: Int?
}

/** The ad as a wrapper, or null for an inline ad. */
val Ad.wrapper: Wrapper?
    get() = this as? Wrapper

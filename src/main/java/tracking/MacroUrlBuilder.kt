/*
 * Contract for filling a URL's macros for one tracking context.
 */
package tracking

/**
 * Fills the [MACRO] placeholders of a VAST request or tracking URL.
 */
interface MacroUrlBuilder {
    fun replace(url: String, type: TrackingType, params: Set<TrackingParam>): String
}

/*
 * type holds the attribute's exact lowercase text, distinct from the constant's own name.
 */
package ads.vast

/**
 * The adType attribute of an Ad.
 */
enum class AdType(val type: String) {
    Video("video"),
    Audio("audio"),
    Hybrid("hybrid"),
}

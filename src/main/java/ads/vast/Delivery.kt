/*
 * Each constant's type is the literal attribute value, not its Kotlin name.
 */
package ads.vast

/**
 * The delivery attribute of a MediaFile.
 */
enum class Delivery(val type: String) {
    Streaming("streaming"),
    Progressive("progressive"),
}

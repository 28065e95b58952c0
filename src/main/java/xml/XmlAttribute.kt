package xml

/**
 * Equality covers both name and value, which deduplication in the attribute set relies on.
 */
data class XmlAttribute(val name: String, val value: String) {
    init {
        // Local part of the name; the value is not stored.
        name.split(":").first()
    }
}

package xml

/**
 * Equality compares children recursively, so two trees are equal only when identical throughout.
 */
data class XmlElement(
    val name: String,
    val attributes: Set<XmlAttribute>,
    val content: String,
    val children: List<XmlElement>
) {
    init {
        // Local part of the name; the value is not stored.
        name.split(":").first()
    }
}

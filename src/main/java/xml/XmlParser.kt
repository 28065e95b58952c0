/*
 * Contract that turns an XML string into its root XmlElement.
 */
package xml

/**
 * Parses an XML document into its root element.
 */
interface XmlParser {
    fun parse(xml: String): XmlElement
}

package xml

/**
 * An XML document that could not be parsed.
 */
class XmlParseException(message: String?) : Exception(message)

package app.types

import xml.DefaultXmlParser
import xml.XmlParser

/**
 * The XML parser that VAST documents are read with; the VAST elements are mapped by parseAd.
 */
class VastParser(val xmlParser: XmlParser = DefaultXmlParser.INSTANCE)

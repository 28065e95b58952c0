/*
 * Turns an XML string into a tree of XmlElement by parsing it into an in-memory DOM and converting
 * the root element recursively. Each element becomes either a leaf with trimmed text or a node
 * with child elements, never both. The companion also holds standalone helpers: loader
 * composition, string-keyed map normalization, screen size lookup and a name lookup for integer
 * ids. None of these helpers touch parser state, and the class has no fields, so its three
 * companion instances behave identically.
 */
package xml

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.media3.exoplayer.source.CompositeSequenceableLoader
import androidx.media3.exoplayer.source.SequenceableLoader
import com.braze.enums.BrazeDateFormat
import com.braze.support.BrazeLogger
import com.braze.support.formatDate
import java.io.StringReader
import java.util.Date
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Node
import org.xml.sax.InputSource
import xmlnodes.nonBlankChildren

class DefaultXmlParser : XmlParser {

    @Throws(ParserConfigurationException::class)
    override fun parse(xml: String): XmlElement {
        // Blank or whitespace-only input is rejected before any parser is built.
        if (xml.isBlank()) throw XmlParseException("Xml document is empty")

        val docBuilderFactory = DocumentBuilderFactory.newInstance()
        docBuilderFactory.isIgnoringComments = true
        // Keep the parser from loading external entities and DTDs.
        runCatching {
            // The features are set in order. If one is unsupported, runCatching discards the error
            // and the features after it stay unset.
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        }

        // A configuration failure here propagates as ParserConfigurationException, as the @Throws
        // declares.
        val docBuilder: DocumentBuilder = docBuilderFactory.newDocumentBuilder()

        val document =
            runCatching {
                // Any parse error is rethrown as XmlParseException with the original message.
                docBuilder.parse(InputSource(StringReader(xml)))
            }.onFailure { throw XmlParseException(it.message) }.getOrThrow()


        // Only the document's root element is converted; comments are already dropped by the
        // factory.
        return document.documentElement.parseElement()
    }

    fun createCompositeSequenceableLoader(vararg loaders: SequenceableLoader): SequenceableLoader {
        // The loaders are passed as an array. An empty call still yields a composite over zero
        // loaders.
        return CompositeSequenceableLoader(loaders)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultXmlParser()

        @JvmField
        val SHARED = DefaultXmlParser()

        @JvmField
        val DEFAULT = DefaultXmlParser()

        @JvmStatic
        fun Node.parseElement(): XmlElement {

            // Attribute order from the DOM is not kept in the set. For example, <a x="1" y="2">
            // gives {(x,1), (y,2)}.
            val attributes: Set<XmlAttribute> = if (this.hasAttributes()) {
                    val set = mutableSetOf<XmlAttribute>()
                    for (i in 0 until this.attributes.length) {
                        set.add(XmlAttribute(this.attributes.item(i).nodeName, this.attributes.item(i).nodeValue))
                    }
                    set
                } else emptySet()

            // Only the first non-blank child decides whether this element is treated as text.
            val childNode: Node? = this.nonBlankChildren().firstOrNull()

            // textContent covers all descendants, so mixed content is flattened. For example,
            // <a>hi<b>x</b></a> gives content "hix" and no children.
            val content: String = if (childNode?.nodeType == Node.TEXT_NODE || childNode?.nodeType == Node.CDATA_SECTION_NODE) {
                    this.textContent.trim()
                } else ""

            val children = mutableListOf<XmlElement>()
            // Children are parsed only when content is empty, which includes a text first child
            // whose trimmed text is empty.
            if (content == "") {
                this.nonBlankChildren().forEach {
                    children.add(it.parseElement())
                }
            }
            return XmlElement(this.nodeName, attributes, content, children)
        }

        // Drops entries whose key is not a String; dates become strings, nested maps are handled the same way.
        @JvmStatic
        fun Map<*, *>.toStringKeyedMap(): LinkedHashMap<Any?, Any?> {
            // Non-String-keyed entries are counted once per map level. The warning fires at each
            // nested level that has them.
            val nonStringKeyed = filterKeys { it !is String }
            if (nonStringKeyed.isNotEmpty()) {
                BrazeLogger.run { this@toStringKeyedMap.brazelog(BrazeLogger.Priority.W, null) { "Dropping the entries of a map whose keys are not Strings." } }
            }
            // mapValuesTo a LinkedHashMap keeps source order. Recursion cleans nested maps at
            // every depth. For example, {"a": {1: "x", "b": someDate}} becomes {"a": {"b":
            // formatted date}}.
            return filterKeys { it is String }.mapValuesTo(LinkedHashMap()) { (_, value) ->
                when (value) {
                    is Date -> value.formatDate(BrazeDateFormat.LONG)
                    is Map<*, *> -> value.toStringKeyedMap()
                    else -> value
                }
            }
        }

        @JvmStatic
        fun getScreenHeight(context: Context): String {
            val metrics = DisplayMetrics()
            // If no WindowManager is available, metrics keep their zero defaults and "0" is
            // returned.
            val manager = context.applicationContext?.getSystemService("window") as? WindowManager
            manager?.defaultDisplay?.getMetrics(metrics)
            return metrics.heightPixels.toString()
        }

        @JvmStatic
        fun getScreenWidth(context: Context): String {
            // Uses the same lookup and zero fallback as getScreenHeight, but reads the width.
            val metrics = DisplayMetrics()
            val manager = context.applicationContext?.getSystemService("window") as? WindowManager
            manager?.defaultDisplay?.getMetrics(metrics)
            return metrics.widthPixels.toString()
        }

        // Name of an HPKE KEM identifier.
        @JvmStatic
        fun kemName(id: Int): String = when (id) {
            // Only ids 2 to 6 are mapped. Any other id, including 0, 1 and negatives, yields
            // "UNRECOGNIZED".
            2 -> "KEM_UNKNOWN"
            3 -> "DHKEM_X25519_HKDF_SHA256"
            4 -> "DHKEM_P256_HKDF_SHA256"
            5 -> "DHKEM_P384_HKDF_SHA384"
            6 -> "DHKEM_P521_HKDF_SHA512"
            else -> "UNRECOGNIZED"
        }
    }
}

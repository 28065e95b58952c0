package xmlnodes

import org.w3c.dom.Node

/**
 * The child nodes of a DOM node, less the text nodes that hold only white space.
 */
fun Node.nonBlankChildren(): List<Node> =
    (0 until childNodes.length)
        .map { childNodes.item(it) }
        .filterNot { it.nodeType == Node.TEXT_NODE && it.nodeValue.isNullOrBlank() }

/*
 * Holds the parsed parts of a server response, and each part defaults to empty when the response
 * lacks it.
 */
package com.elrifen.impl.connection

import com.elrifen.impl.Interaction
import client.ConnectionApi

data class ElriFenResponse(
    val singleMap: Map<String, String> = emptyMap(),
    val nestedMap: Map<String, Map<String, String>> = emptyMap(),
    val properties: Map<String, List<String>> = emptyMap(),
    val interactions: List<Interaction> = emptyList(),
    val connections: List<ConnectionApi.Connection> = emptyList(),
    val segments: List<ConnectionApi.Segment> = emptyList()
) {
    /**
     * The labels are nestedMap without its "result" entry, built as a copy on each read so
     * nestedMap itself stays unchanged.
     */
    val labels: Map<String, Map<String, String>>
        get() = nestedMap.toMutableMap().apply {
            remove("result")
        }
}

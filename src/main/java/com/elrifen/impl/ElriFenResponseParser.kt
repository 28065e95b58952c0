/*
 * Turns Gson JSON elements into Interaction, ConnectionImpl and Segment values, reading text
 * fields leniently so absent keys become empty strings.
 */
package com.elrifen.impl

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Reads the interactions, connections and segments of a response element.
 */
object ElriFenResponseParser {

    fun getInteraction(element: JsonElement): Interaction {
        // The element must be a JSON object; asJsonObject throws otherwise.
        val json = element.asJsonObject
        // Text fields go through string(). defaultLocale stays null when it is absent or not a
        // primitive. parameters holds one parameterMap per named entry, and is empty when the key
        // is missing.
        return Interaction(
            json.string("id"),
            json.string("name"),
            json.string("interactionTypeId"),
            json.string("pluginClass"),
            json.string("pluginType"),
            json.string("positionId"),
            json.string("positionName"),
            json.string("dialogueId"),
            json.string("dialogueName"),
            json.get("defaultLocale")?.takeIf { it.isJsonPrimitive }?.asString,
            json.getAsJsonObject("parameters")?.entrySet()?.associate { (name, value) ->
                name to parameterMap(value)
            } ?: mapOf()
        )
    }

    fun getConnection(element: JsonElement): ConnectionImpl {
        val json = element.asJsonObject
        return ConnectionImpl(json.string("id"), parameterMap(json.get("parameters")))
    }

    fun getSegment(element: JsonElement): Segment {
        val json = element.asJsonObject
        return Segment(json.string("id"), json.string("name"))
    }

    /**
     * Gives an empty string for a missing key, a JSON null, an object or an array. A number or
     * boolean gives its text, e.g. 5 becomes "5".
     */
    private fun JsonObject.string(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** An object of name to value or list of values; a single value becomes a list of one. */
    private fun parameterMap(element: JsonElement?): Map<String, List<String>> {
        // A missing or non-object element gives an empty map rather than failing.
        if (element == null || !element.isJsonObject) return mapOf()
        // Each value is read with asString. For example, {"team":["a","b"],"lang":"en"} gives team
        // to [a, b] and lang to [en].
        return element.asJsonObject.entrySet().associate { (name, value) ->
            name to if (value.isJsonArray) value.asJsonArray.map { it.asString } else listOf(value.asString)
        }
    }
}

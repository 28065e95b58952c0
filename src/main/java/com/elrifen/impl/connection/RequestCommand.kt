/*
 * A single command value that serializes itself with Gson for the request body.
 */
package com.elrifen.impl.connection

import com.google.gson.Gson

/**
 * One command of a request to the profile service: its name, its parameters and the properties
 * that it writes.
 */
class RequestCommand(
    val name: String,
    val params: Map<String, Any> = emptyMap(),
    val properties: Map<String, Any> = emptyMap()
) {
    /** The command as one JSON object, e.g. {"command":"getPropertyLabels","params":{}}. */
    fun toJson(): String {
        // LinkedHashMap keeps command, params and properties in that order. For example,
        // properties {"a":1} adds "properties":{"a":1} last, while empty properties leave the key
        // out.
        val command = LinkedHashMap<String, Any>()
        command["command"] = name
        command["params"] = params
        if (properties.isNotEmpty()) {
            command["properties"] = properties
        }
        return Gson().toJson(command)
    }
}

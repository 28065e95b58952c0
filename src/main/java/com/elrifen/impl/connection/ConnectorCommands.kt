/*
 * Builds the RequestCommand objects for each connector operation: adding, setting and incrementing
 * properties, creating events, reading properties and fetching the profile or property labels.
 * Write commands wrap the caller's value map under a single "properties" key, while the other
 * commands put their arguments into params as lists of strings. Each call returns a new command,
 * and the object keeps no state between calls.
 */
package com.elrifen.impl.connection

import com.elrifen.impl.ElriFenClientImpl
import com.elrifen.impl.Interaction
import com.google.gson.GsonBuilder

object ConnectorCommands {
    fun getAddPropertiesCommand(values: Map<String, Collection<String>>): RequestCommand {
        return RequestCommand("addProperties", properties = hashMapOf("properties" to values))
    }

    fun getCreateEventCommand(eventType: ElriFenClientImpl.EventType, interactionId: String): RequestCommand {
        val params = hashMapOf(
            "type" to listOf(eventType.toString()),
            "interaction" to listOf(interactionId)
        )
        return RequestCommand("createEvent", params = params)
    }

    /**
     * A null hash or null propertyIds is simply left out of params, so passing both as null yields
     * a getProperties command with empty params.
     */
    fun getGetPropertiesCommand(hash: String?, propertyIds: List<String>?): RequestCommand {
        val parameters = HashMap<String, Any>()
        hash?.let {
            parameters.put("hash", listOf(it))
        }
        propertyIds?.let {
            parameters.put("property", it)
        }
        return RequestCommand("getProperties", params = parameters)
    }

    fun getIncrementPropertiesCommand(values: Map<String, Collection<String>>): RequestCommand {
        return RequestCommand("incrementProperties", properties = hashMapOf("properties" to values))
    }

    /**
     * This also uses the "createEvent" operation name but carries an empty interaction list
     * instead of an id.
     */
    fun getInteractionsCommand(eventType: String, properties: Map<String, Any?>): RequestCommand {
        return RequestCommand(
            "createEvent",
            params = HashMap<String, Any>()
                .apply {
                    put("type", listOf(eventType))
                    put("interaction", arrayListOf<Interaction>())
                    // Page views are sent without a timeline context
                    if (!"PAGEVIEW".equals(eventType, ignoreCase = true)) {
                        // Gson turns the whole properties map into one JSON string, sent as the
                        // only element of a list.
                        put("timelineContext", listOf(GsonBuilder().create().toJson(properties)))
                    }
                })
    }

    /**
     * A fresh command is built on each read, always asking the server to create the profile if
     * needed.
     */
    val profileCommand: RequestCommand
        get() {
            val params = hashMapOf("forceCreate" to listOf(java.lang.Boolean.TRUE.toString()))
            return RequestCommand("getProfile", params = params)
        }

    val propertyLabelsCommand: RequestCommand
        get() = RequestCommand("getPropertyLabels")

    fun getSetPropertiesCommand(values: Map<String, Collection<String>>): RequestCommand {
        return RequestCommand("setProperties", properties = hashMapOf("properties" to values))
    }
}

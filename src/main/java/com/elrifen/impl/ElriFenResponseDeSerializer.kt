/*
 * Turns a JSON array into a collection of ElriFenResponse objects with Gson, one per array
 * element. Each element must be an object. Its top-level primitives become content entries, and
 * each nested object becomes a parameter map of its primitive fields. Inside those nested objects,
 * the "interactions", "connections" and "segments" arrays are handed to ElriFenResponseParser, and
 * a "properties" object is split into string lists or string maps. All nested objects of one
 * response add to the same shared collections.
 */
package com.elrifen.impl

import com.elrifen.impl.connection.ElriFenResponse
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class ElriFenResponseDeSerializer : JsonDeserializer<Collection<ElriFenResponse>?> {

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Collection<ElriFenResponse> {
        val responses: MutableCollection<ElriFenResponse> = ArrayList()
        // Input that is not an array gives an empty collection rather than an error.
        if (json is JsonArray) {
            for (responseElement in json.asJsonArray) {
                val response = parseResponse(responseElement)
                responses.add(response)
            }
        }
        return responses
    }

    companion object {
        private fun parseResponse(jsonElement: JsonElement): ElriFenResponse {
            val content = HashMap<String, String>()
            val parameters = HashMap<String, MutableMap<String, String>>()
            val properties = HashMap<String, MutableList<String>>()
            val interactions = ArrayList<Interaction>()
            val connections = ArrayList<ConnectionImpl>()
            val segments = ArrayList<Segment>()
            // Reassigning entrySet inside the loop does not disturb the outer iteration, because
            // the for loop took its iterator from the original set when it started.
            var entrySet = jsonElement.asJsonObject.entrySet()
            for ((fieldNameOuter, fieldValueOuterElement) in entrySet) {
                // A value that is not a primitive, including JSON null or an array, goes to the
                // else branch, where asJsonObject throws unless it is an object.
                if (fieldValueOuterElement is JsonPrimitive) {
                    content[fieldNameOuter] = fieldValueOuterElement.asString
                } else {
                    val fieldValueOuter = HashMap<String, String>()
                    entrySet = fieldValueOuterElement.asJsonObject.entrySet()
                    for ((fieldNameInner, fieldValueInnerElement) in entrySet) {
                        if (fieldValueInnerElement is JsonPrimitive) {
                            fieldValueOuter[fieldNameInner] = fieldValueInnerElement.asString
                        } else {
                            // Non-primitive inner fields with any other name are skipped.
                            when (fieldNameInner) {
                                "interactions" -> for (element in fieldValueInnerElement.asJsonArray) {
                                    if (element is JsonPrimitive) { // a plain value is stored as content under the outer key
                                        // Each primitive overwrites the previous one, so only the
                                        // last primitive in the array is kept under the outer key.
                                        content[fieldNameOuter] = element.asString
                                    } else {
                                        interactions.add(ElriFenResponseParser.getInteraction(element))
                                    }
                                }
                                "connections" -> for (element in fieldValueInnerElement.asJsonArray) {
                                    if (element is JsonPrimitive) { // a plain value is stored as content under the outer key
                                        content[fieldNameOuter] = element.asString
                                    } else {
                                        connections.add(ElriFenResponseParser.getConnection(element))
                                    }
                                }
                                "segments" -> for (element in fieldValueInnerElement.asJsonArray) {
                                    if (element is JsonPrimitive) { // a plain value is stored as content under the outer key
                                        content[fieldNameOuter] = element.asString
                                    } else {
                                        segments.add(ElriFenResponseParser.getSegment(element))
                                    }
                                }
                                "properties" -> {
                                    val propertiesEntrySet = fieldValueInnerElement.asJsonObject.entrySet()
                                    for ((propertyName, propertyInnerElement) in propertiesEntrySet) {
                                        val propertyValueList: MutableList<String> = ArrayList()
                                        if (propertyInnerElement is JsonArray) {
                                            for (propertyInnerElementValue in propertyInnerElement.asJsonArray) {
                                                propertyValueList.add(propertyInnerElementValue.asString)
                                            }
                                            // The properties map is shared across all outer
                                            // fields, so a property name that appears again under
                                            // another outer field replaces the earlier list.
                                            properties[propertyName] = propertyValueList
                                        } else {
                                            val propertyValueMap = HashMap<String, String>()
                                            val innerPropertyEntrySet = propertyInnerElement.asJsonObject.entrySet()
                                            for ((propertyInnerElementName, value) in innerPropertyEntrySet) {
                                                propertyValueMap[propertyInnerElementName] = value.asString
                                            }
                                            // Object-valued properties go into parameters, keyed
                                            // by the property name, so they can clash with outer
                                            // field names. For example, outer field "a" holding
                                            // properties {"a": {"x": "1"}} first sets
                                            // parameters["a"] to {x=1}, and the assignment after
                                            // the inner loop then replaces it with the primitives
                                            // of "a".
                                            parameters[propertyName] = propertyValueMap
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This runs even when the nested object has no primitive fields, so an object
                    // that holds only arrays still records an empty map.
                    parameters[fieldNameOuter] = fieldValueOuter
                }
            }
            // The arguments follow the constructor's positional order, so reordering them would
            // silently swap collections of the same type.
            return ElriFenResponse(
                content,
                parameters,
                properties,
                interactions,
                connections,
                segments,
            )
        }
    }
}

/*
 * Collects JSON rules grouped by event class name and subscribes this handler, once per class,
 * with the shared event manager. Rules must be registered before subscribeListeners runs, because
 * classes first added after that call are not subscribed.
 */
package com.elrifen.plugin

import com.elrifen.plugin.events.ElriFenEventFactory
import com.elrifen.plugin.events.ElriFenEventManagerImpl
import com.elrifen.plugin.events.Event
import com.elrifen.plugin.events.EventHandler
import client.ConnectionApi
import org.json.JSONObject

abstract class EventServiceBase(
    val elriFenClient: ConnectionApi,
    private val listenerUUID: String
) : EventHandler {

    private val rulesByClass: MutableMap<String, MutableList<JSONObject>> = HashMap()

    private fun addRule(className: String, jObject: JSONObject) {
        rulesByClass[className]?.add(jObject)
            ?: run {
                rulesByClass[className] = arrayListOf(jObject)
            }
    }

    /**
     * Lookup uses the event's runtime class name, and the !! throws when no rule was registered
     * for that class.
     */
    fun getRules(event: Event): List<JSONObject> {
        return rulesByClass[event::class.java.name]!!
    }

    fun registerEvent(rule: JSONObject, className: String) {
        addRule(className, rule)
    }

    fun subscribeListeners() {
        // The cast fails if the factory returns a different manager type.
        val manager = ElriFenEventFactory.getInstance() as ElriFenEventManagerImpl
        rulesByClass.keys.forEach { className ->
            manager.subscribe(className, this, listenerUUID)
        }
    }
}

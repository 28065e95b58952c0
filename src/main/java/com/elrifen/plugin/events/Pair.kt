package com.elrifen.plugin.events

/**
 * A convenience class for keeping track of a handler with its associated UUID.
 */
internal class Pair(val handler: EventHandler, val id: String)

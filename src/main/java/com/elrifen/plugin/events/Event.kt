/*
 * ElriFenEventManagerImpl routes an event by its runtime class and removes it by screenName, which
 * may be null.
 */
package com.elrifen.plugin.events

/**
 * An event that the app publishes to the profile client's plugins, with the screen it came from.
 */
interface Event {
    val screenName: String?
}

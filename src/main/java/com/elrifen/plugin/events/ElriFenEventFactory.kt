/*
 * Created once on first use; getInstance returns it typed as Any, so callers cast it to
 * ElriFenEventManagerImpl.
 */
package com.elrifen.plugin.events

/**
 * Holds the one event manager of the app.
 */
object ElriFenEventFactory {
    private val manager = ElriFenEventManagerImpl()

    @JvmStatic
    fun getInstance(): Any = manager
}

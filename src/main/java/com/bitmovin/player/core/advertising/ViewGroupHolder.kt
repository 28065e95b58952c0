/*
 * Holds a nullable view group and calls an optional callback with the old and new values after
 * each assignment.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ViewGroupHolder(initialViewGroup: ViewGroup?) {
    private class ViewGroupDelegate(
        initialValue: ViewGroup?,
        private val viewGroupHolder: ViewGroupHolder
    ) : ObservableProperty<ViewGroup?>(initialValue) {
        /**
         * Runs after every assignment, even when the new value equals the old one. The value
         * passed to the constructor fires no callback.
         */
        override fun afterChange(property: KProperty<*>, oldValue: ViewGroup?, newValue: ViewGroup?) {
            viewGroupHolder.onViewGroupChanged?.invoke(oldValue, newValue)
        }
    }

    private val viewGroupDelegate = ViewGroupDelegate(initialViewGroup, this)

    var viewGroup by viewGroupDelegate

    /**
     * Read at each change, so a callback set later applies only to assignments made after it.
     */
    var onViewGroupChanged: ((oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) -> Unit)? = null
}

/*
 * Holds a nullable VR renderer and notifies an optional callback with the previous and new
 * renderer after each assignment.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrRenderer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class RendererHolder(initialRenderer: VrRenderer?) {
    private class RendererDelegate(
        initialValue: VrRenderer?,
        private val rendererHolder: RendererHolder
    ) : ObservableProperty<VrRenderer?>(initialValue) {
        /**
         * Fires after every set, including one that repeats the same renderer. The constructor's
         * initial renderer never triggers it.
         */
        override fun afterChange(property: KProperty<*>, oldValue: VrRenderer?, newValue: VrRenderer?) {
            rendererHolder.onRendererChanged?.invoke(oldValue, newValue)
        }
    }

    private val rendererDelegate = RendererDelegate(initialRenderer, this)

    var renderer by rendererDelegate

    /**
     * Looked up on each change; while it is null, changes go unnoticed.
     */
    var onRendererChanged: ((oldRenderer: VrRenderer?, newRenderer: VrRenderer?) -> Unit)? = null
}

/*
 * Exposes a ComponentFactory; the getter builds a new one on every read.
 */
package com.bitmovin.player.core.media

internal val componentFactory: ComponentFactory
    get() = ComponentFactory()

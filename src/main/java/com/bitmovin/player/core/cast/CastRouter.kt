/*
 * Interface over MediaRouter that exposes only the current route and adding or removing a callback
 * for a route selector.
 */
package com.bitmovin.player.core.cast

import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

/**
 * Abstraction over MediaRouter.
 */
internal interface CastRouter {

    fun getRoute(): MediaRouter.RouteInfo

    fun addCallback(
        selector: MediaRouteSelector,
        callback: MediaRouter.Callback,
    )

    fun removeCallback(callback: MediaRouter.Callback)
}

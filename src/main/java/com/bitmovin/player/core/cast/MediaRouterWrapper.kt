/*
 * Adapts an androidx MediaRouter to the CastRouter interface, passing each call straight through.
 */
package com.bitmovin.player.core.cast

import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

internal class MediaRouterWrapper(private val mediaRouter: MediaRouter) : CastRouter {
    
    override fun getRoute(): MediaRouter.RouteInfo = mediaRouter.selectedRoute
    
    override fun removeCallback(callback: MediaRouter.Callback) {
        mediaRouter.removeCallback(callback)
    }
    
    override fun addCallback(selector: MediaRouteSelector, callback: MediaRouter.Callback) {
        // A flags value of 0 registers the callback without any extra MediaRouter discovery flags.
        mediaRouter.addCallback(selector, callback, 0)
    }
}

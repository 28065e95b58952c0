package com.bitmovin.player.core.cast

import n4.MediaRouteSelector
import n4.MediaRouter

internal class MediaRouterWrapper(private val mediaRouter: MediaRouter) : MediaRouterApi {
    
    /**
     * Returns whichever route the wrapped router currently reports as selected, read fresh on each
     * call.
     */
    override fun selectedRoute(): MediaRouter.RouteInfo = mediaRouter.selectedRoute
    
    override fun removeCallback(callback: MediaRouter.Callback) {
        mediaRouter.removeCallback(callback)
    }
    
    override fun addCallback(selector: MediaRouteSelector, callback: MediaRouter.Callback) {
        // Passes 0 as the flags argument, so the callback is registered with no extra discovery or
        // filtering flags.
        mediaRouter.addCallback(selector, callback, 0)
    }
}

/*
 * A MediaRouter callback that holds its handler only weakly. On every provider or route event it
 * unregisters itself from the router once that handler has been garbage-collected. While the
 * handler is alive, these events change nothing here. The callback therefore does not keep the
 * handler in memory, and it stays registered no longer than the next event after the handler is
 * gone.
 */
package com.bitmovin.player.core.cast

import androidx.mediarouter.media.MediaRouter
import java.lang.ref.WeakReference

internal class MediaRouterCallback<in ROUTE:Any>(
    handler: RouteHandler<ROUTE>,
) : MediaRouter.Callback() {
    private val handlerRef = WeakReference(handler)

    /**
     * Unregisters this callback from [router] unless [handlerRef] still has a handler.
     */
    private fun reregisterCallback(router: MediaRouter) {
        if (handlerRef.get() != null) return

        router.removeCallback(this)
    }

    override fun onProviderAdded(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        reregisterCallback(router)
    }

    override fun onProviderChanged(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        reregisterCallback(router)
    }

    override fun onProviderRemoved(router: MediaRouter, provider: MediaRouter.ProviderInfo) {
        reregisterCallback(router)
    }

    override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
        reregisterCallback(router)
    }

    override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
        reregisterCallback(router)
    }

    override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
        reregisterCallback(router)
    }
}

package com.bitmovin.player.core.cast

/**
 * Handles the routes of a media router; a router callback stays registered only while its handler
 * is alive.
 */
internal interface RouteHandler<in ROUTE : Any>

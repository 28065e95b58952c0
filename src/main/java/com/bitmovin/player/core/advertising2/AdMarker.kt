package com.bitmovin.player.core.advertising2

/**
 * Marker type with no members.
 */
interface AdMarker

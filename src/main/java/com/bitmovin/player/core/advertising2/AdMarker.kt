package com.bitmovin.player.core.advertising2

/**
 * Marker type with no members.
 */
interface AdMarker

/**
 * The loader's support object; it carries nothing yet and only marks the loader as Bitmovin's.
 */
internal class AdLoaderSupport : AdMarker

/*
 * Declares a playlist component subtype whose factory adds nothing to PlaylistComponentFactory.
 */
package com.bitmovin.player.core.di

internal interface LivePlaylistComponent : PlaylistComponent {
    interface LivePlaylistComponentFactory : PlaylistComponent.PlaylistComponentFactory
}

/*
 * Declares a playlist component subtype whose factory adds nothing to PlaylistComponentFactory.
 */
package com.bitmovin.player.core.di

internal interface VodPlaylistComponent : PlaylistComponent {
    interface VodPlaylistComponentFactory : PlaylistComponent.PlaylistComponentFactory
}

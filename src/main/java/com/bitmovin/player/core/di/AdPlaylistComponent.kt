/*
 * Declares a playlist component subtype whose factory adds nothing to PlaylistComponentFactory.
 */
package com.bitmovin.player.core.di

internal interface AdPlaylistComponent : PlaylistComponent {
    interface AdPlaylistComponentFactory : PlaylistComponent.PlaylistComponentFactory
}

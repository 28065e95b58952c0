/*
 * Declares a playlist component subtype whose creator adds nothing to PlaylistComponentFactory.
 */
package com.bitmovin.player.core.di

internal interface PlaylistSession : PlaylistComponent {
    interface PlaylistSessionCreator : PlaylistComponent.PlaylistComponentFactory
}

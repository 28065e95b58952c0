/*
 * Internal marker for the public playlist API that adds no members of its own.
 */
package com.bitmovin.player.core.factories

import com.bitmovin.player.api.playlist.PlaylistApi

internal interface InternalPlaylistApi : PlaylistApi

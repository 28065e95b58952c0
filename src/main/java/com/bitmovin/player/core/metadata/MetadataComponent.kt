package com.bitmovin.player.core.metadata

import com.bitmovin.player.base.internal.Disposable

/**
 * Marker interface for metadata components.
 */
internal interface MetadataComponent : Disposable

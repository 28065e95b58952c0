package com.bitmovin.player.core.metadata

import com.bitmovin.player.base.internal.Disposable

/**
 * Disposable contract for translators, such as the SCTE one, which cancels its scope.
 */
internal interface MetadataTranslator : Disposable

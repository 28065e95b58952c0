/*
 * Exposes an ImpressionService slot named metadataStore, a val fixed at null.
 */
package com.bitmovin.player.core.di2

import com.bitmovin.player.core.impression.ImpressionService

internal class MetadataProvider {
    val metadataStore: ImpressionService? = null
}

/*
 * Immutable ad config that carries only an optional content-replacement duration.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdConfig

internal data class DefaultAdConfig(
    override val replaceContentDuration: Double?
) : AdConfig

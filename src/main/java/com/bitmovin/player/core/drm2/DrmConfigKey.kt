/*
 * Key that matches cached session managers by scheme, license URL and keep-alive flag.
 */
package com.bitmovin.player.core.drm2

import java.util.UUID

internal data class DrmConfigKey(
    val uuid: UUID,
    val licenseUrl: String?,
    val shouldKeepDrmSessionsAlive: Boolean,
)

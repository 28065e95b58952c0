package com.bitmovin.player.core.advertising

import kv.b_2
import kv.d_2

/**
 * Logger for the player manager's messages.
 */
internal object AdPlayerLogHolder {
    val logger: b_2 = d_2.b(AdPlayerManager::class.java)
}

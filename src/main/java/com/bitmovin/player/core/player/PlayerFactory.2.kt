package com.bitmovin.player.core.player

import android.content.Context
import com.bitmovin.player.api.PlayerConfig

/**
 * Every player made here comes wrapped, so ad callbacks can attach.
 */
fun create(context: Context, playerConfig: PlayerConfig) = PlayerWrapper(
    createPlayer(context, playerConfig, true),
)

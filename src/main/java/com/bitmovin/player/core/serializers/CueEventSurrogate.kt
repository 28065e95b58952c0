/*
 * Flat, serializable copy of a cue that CueExitSerializer writes in place of the event; image and
 * vtt are contextual, so the format's serializers module must supply serializers for Bitmap and
 * VttProperties.
 */
package com.bitmovin.player.core.serializers

import android.graphics.Bitmap
import com.bitmovin.player.media.subtitle.vtt.VttProperties
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.json.serializers.CueEventSurrogate")
internal data class CueEventSurrogate(
    private val start: Double,
    private val end: Double,
    private val text: String? = null,
    private val html: String? = null,
    @Contextual
    private val image: Bitmap? = null,
    @Contextual
    private val vtt: VttProperties,
)

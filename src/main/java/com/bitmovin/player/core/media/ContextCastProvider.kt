/*
 * Reports the current display mode size from media3 Util as a Resolution, reading it on first
 * request and reusing that value afterwards.
 */
package com.bitmovin.player.core.media

import android.content.Context
import androidx.media3.common.util.Util

internal class ContextCastProvider(
    private val context: Context,
) : ResolutionProvider {
    private val lazyResolution = lazy { Util.getCurrentDisplayModeSize(context).toSize() }

    override fun getResolution(): Resolution = lazyResolution.value
}

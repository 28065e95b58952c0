/*
 * Builds a Media3 user-agent string from the app's app_name resource.
 */
package com.bitmovin.player.core.offline

import android.content.Context
import androidx.media3.common.util.Util
import com.bitmovin.player.core.R

internal fun getUserAgent(context: Context): String {
    return Util.getUserAgent(context, context.getString(R.string.app_name))
}

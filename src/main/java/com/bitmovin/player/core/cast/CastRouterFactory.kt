/*
 * Wraps the MediaRouter obtained for the application context, not the given context, in a
 * CastRouter.
 */
package com.bitmovin.player.core.cast

import android.content.Context
import androidx.mediarouter.media.MediaRouter

internal object CastRouterFactory {

    fun create(context: Context): CastRouter = MediaRouterWrapper(MediaRouter.getInstance(context.applicationContext))

}

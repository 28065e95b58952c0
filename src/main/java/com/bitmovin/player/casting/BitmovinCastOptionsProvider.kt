/*
 * Supplies the cast framework's options and takes the receiver application id from the initialized
 * BitmovinCastManager. If the manager is not initialized, or was initialized with a null id, the
 * default media receiver id is used.
 */
package com.bitmovin.player.casting

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * The cast options that the manifest names: the receiver application that [BitmovinCastManager] was
 * initialized with, or the default media receiver without one.
 */
class BitmovinCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // isInitialized is checked first because getInstance throws before initialize has run.
        val applicationId = if (BitmovinCastManager.isInitialized()) {
            BitmovinCastManager.getInstance().applicationId
        } else {
            null
        }
        return CastOptions.Builder()
            .setReceiverApplicationId(applicationId ?: CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            .build()
    }

    /**
     * No session providers are added beyond the default one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}

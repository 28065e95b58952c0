/*
 * Asks the activity to enter picture-in-picture with params built from the player's current video
 * size, and keeps its own flag for the mode. The flag takes the result of the request and is
 * cleared only by exitPictureInPicture, so it does not follow the mode when the system changes it.
 */
package com.bitmovin.player.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import com.bitmovin.player.api.Player

/**
 * Picture-in-picture through the activity that shows the player; available from Android 8 on
 * devices that declare the feature. The window keeps the video's aspect ratio when it is known.
 */
open class DefaultPictureInPictureHandler(
    private val activity: Activity,
    private val player: Player?,
) : PictureInPictureHandler {
    private var inPictureInPicture = false

    override val isPictureInPictureAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    override val isPictureInPicture: Boolean
        get() = inPictureInPicture

    override fun enterPictureInPicture() {
        if (!isPictureInPictureAvailable) return
        val quality = player?.videoQuality
        val builder = PictureInPictureParams.Builder()
        // A missing or zero size leaves the ratio unset, since a Rational with a zero part has no
        // usable value. The ratio is clamped to 1:2.39 through 2.39:1, the range the platform
        // accepts, so 3840x1080 (3.56) becomes 239/100.
        if (quality != null && quality.width > 0 && quality.height > 0) {
            builder.setAspectRatio(
                Rational(quality.width, quality.height).coerceIn(Rational(100, 239), Rational(239, 100))
            )
        }
        inPictureInPicture = activity.enterPictureInPictureMode(builder.build())
    }

    override fun exitPictureInPicture() {
        // The system leaves the mode itself when the activity is brought back to full size.
        inPictureInPicture = false
    }
}

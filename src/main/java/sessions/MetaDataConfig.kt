/*
 * Reads session settings from the app's manifest meta-data. Each getter returns null when its key
 * is absent, so a caller can fall back to another source.
 */
package sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MetaDataConfig(context: Context) : SessionDataSource {
    /**
     * Falls back to an empty Bundle when the app has no meta-data, so every lookup below returns
     * null.
     */
    val metadata: Bundle = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY

    override fun restartTimeout(): Duration? =
        if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer is taken as seconds, e.g. 1800 becomes a 30-minute Duration.
            metadata.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }

    override fun sessionEnabled(): Boolean? =
        if (metadata.containsKey("firebase_sessions_enabled")) {
            metadata.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }

    override fun samplingRate(): Double? =
        if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            metadata.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }

    /**
     * Does nothing, since each getter reads the Bundle again on every call.
     */
    override suspend fun update() {}
}

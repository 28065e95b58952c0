/*
 * Adapts PlayerPluginBase requests to a Bitmovin Player. Subclasses supply the player, and a null
 * player makes every call a no-op. Speed and volume changes are broadcast only once the player
 * reports the new value. Seeks are converted to a time shift for live streams and to an absolute
 * seek otherwise.
 */
package app.player2

import android.content.Context
import android.content.Intent
import app.player.PlaybackState
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.SourceConfig
import player.PlayerPluginBase

internal abstract class BasePlayerController(context: Context) : PlayerPluginBase(context) {

    override fun onEvent(url: String?) {
        var player = player

        // With a current source, every setting except the url is copied, so the new stream keeps
        // its DRM, tracks and metadata. Otherwise the config is built from the url alone. A null
        // url throws.
        var sourceConfig = player?.source?.config
        if (sourceConfig == null) {
            sourceConfig = SourceConfig.fromUrl(url!!)
        } else {
            sourceConfig = SourceConfig(url!!,
                    sourceConfig.type,
                    sourceConfig.title,
                    sourceConfig.description,
                    sourceConfig.posterSource,
                    sourceConfig.isPosterPersistent,
                    sourceConfig!!.subtitleTracks,
                    sourceConfig!!.thumbnailTrack,
                    sourceConfig!!.drmConfig,
                    sourceConfig!!.labelingConfig,
                    sourceConfig!!.vrConfig,
                    sourceConfig!!.videoCodecPriority,
                    sourceConfig!!.audioCodecPriority,
                    sourceConfig!!.options,
                    sourceConfig!!.metadata)
        }

        if (sourceConfig != null) {
            player = this.player
            player?.load(sourceConfig)
        } else {
            player = this.player
            player?.unload()
        }
    }

    override fun setSpeed(speed: Float) {
        var player = player
        player?.playbackSpeed = speed

        player = this.player
        // The value is read back so the broadcast fires only if the player accepted it.
        if (player?.playbackSpeed == speed) {
            val intent = Intent("easelive.player.speed")
            intent.putExtra("speed", speed)
            tv.easelive.easelivesdk.util.BroadcastHelper.send(context, intent)
        }
    }

    override fun setState(state: PlaybackState?) {
        when (state) {
            PlaybackState.PAUSED -> {
                var player = player
                player?.pause();
            }
            PlaybackState.PLAYING -> {
                var player = player
                player?.play()
            }
            else -> {}
        }
    }

    override fun seekTo(seekTo: Long) {
        val timecode = timecode
        if (timecode > 0) {
            // seekTo and timecode are in milliseconds, and dividing by 1000 gives the seconds that
            // timeShift and currentTime use. For example, seekTo 130000 with timecode 100000 gives
            // +30.
            val seekToTimeShift = (seekTo - timecode) / 1000

            var player = player
            if (player != null) {
                val maxTimeShift = player.maxTimeShift
                // A negative maxTimeShift marks a timeshiftable live stream. The shift is clamped
                // to [maxTimeShift, 0]. With maxTimeShift -3600, a current shift of -20 plus 30
                // gives 10, which becomes 0 (the live edge).
                if (maxTimeShift < 0) {
                    var timeShift = player.timeShift + seekToTimeShift;

                    if (timeShift < maxTimeShift) {
                        timeShift = maxTimeShift
                    } else if (timeShift > 0) {
                        timeShift = 0.0
                    }
                    player.timeShift(timeShift)
                } else {
                    player.seek(player.currentTime + seekToTimeShift)
                }
            }
        }
    }

    override fun setVolume(volume: Int) {
        var player = player
        player?.volume = volume

        player = this.player
        // As in setSpeed, the broadcast fires only after the player confirms the volume.
        if (player?.volume == volume) {
            val intent = Intent("easelive.player.volume")
            intent.putExtra("volume", volume)
            tv.easelive.easelivesdk.util.BroadcastHelper.send(context, intent)
        }
    }

    protected abstract val player: Player?
}

/*
 * Receives broadcasts for the player activity and acts on that activity directly. A play action
 * toggles playback, and bridge messages carry JSON that is either logged or used to cap the video
 * bitrate. A ready action is forwarded to the media presenter, and an error action releases player
 * resources for two specific error reports. The player, presenter, layout holder and schedule may
 * each be null, and any step that needs a null one is skipped.
 */
package com.brideria.nesnplayer.ui.main.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.bitmovin.player.PlayerView
import org.json.JSONException
import org.json.JSONObject
import app.player.ErrorReport
import app.media.player.CustomUiLayout

/**
 * Bridges broadcast intents into the player activity; it does nothing for any action other than
 * play, bridge messages, ready and error.
 */
class EaseLiveReceiver internal constructor(private val activity: BitmovinPlayerActivity) : BroadcastReceiver() {
    /**
     * The play toggle is a separate if that runs before the when. The play action matches no when
     * branch, so a play broadcast only toggles.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Toggle between play and pause
        if (intent?.action == "com.brideria.nesnplayer.ui.main.mediaplayer.play") {
            val defaultPlayerView = activity.getPlayerView()
            // The playing state is read from the player view's player, but the action goes to
            // activity.player. If the view or its player is null the check is false, so play is
            // called.
            if (defaultPlayerView?.player?.isPlaying == true) {
                activity.player?.pause()
            } else {
                activity.player?.play()
            }
            // Runs after either toggle, even when activity.player is null.
            activity.onControlsReset()
        }
        // A null intent or action maps to an empty string, which matches no branch.
        when (intent?.action ?: "") {
            "easelive.bridge.message" -> {
                if (intent != null) {
                    // A missing jsonString extra drops the message without effect.
                    val jsonString = intent.getStringExtra("jsonString")
                    if (jsonString != null) {
                        // Malformed JSON, or a missing event, metadata, message or bitrate key,
                        // throws JSONException and the message is dropped without effect.
                        try {
                            val json = JSONObject(jsonString)
                            // Events other than inviteMessage and videoQuality are ignored.
                            when (json.getString("event")) {
                                "inviteMessage" -> {
                                    val message = json.getJSONObject("metadata")
                                    val messageText = message.getString("message")
                                    // The invite text is only logged; nothing is shown on screen.
                                    Log.d("BitmovinPlayerActivity", "onEaseLiveMessage: $messageText")
                                }

                                "videoQuality" -> {
                                    val meta = json.getJSONObject("metadata")
                                    // Any nonzero value becomes the cap as it is; for example,
                                    // 3000000 limits the selectable video to that bitrate.
                                    val bitrate = meta.getInt("bitrate")

                                    // A bitrate of 0 lifts the limit
                                    if (bitrate == 0) {
                                        activity.player?.setMaxSelectableVideoBitrate(Int.MAX_VALUE)
                                    } else {
                                        activity.player?.setMaxSelectableVideoBitrate(bitrate)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                        }

                    }
                }
            }
            "easelive.ready" -> {
                activity.mediaPresenter?.onEaseLiveReady()
            }
            "easelive.error" -> {
                if (intent != null) {
                    // A missing extra gives null, which matches neither level check, so nothing is
                    // released.
                    val error = intent.getParcelableExtra<ErrorReport>("error")
                    // With a custom layout only the player resources are released; the container
                    // and player view visibility are left unchanged.
                    if (activity.layoutHolder is CustomUiLayout) {
                        // The second case needs level 101, code 404 and an extra equal to the
                        // current schedule's sportradarGameId. If tvSchedule is null the
                        // comparison is against null, so a report whose extra is null also
                        // matches.
                        when {
                            (error?.level == 100) -> {
                                activity.releasePlayerResources()
                            }

                            (error?.level == 101 && error.code == 404 && error.extra == activity.tvSchedule?.sportradarGameId) -> {
                                activity.releasePlayerResources()
                            }
                        }

                    } else {
                        // The same two checks as the custom-layout branch; only the view changes
                        // after release differ.
                        when {
                            (error?.level == 100) -> {
                                activity.releasePlayerResources()
                                // Hides the overlay container and shows the player view so
                                // playback UI remains visible after release.
                                activity.layoutHolder?.container?.visibility = View.GONE
                                activity.getPlayerView()?.let { playerView: PlayerView -> playerView.webView }?.visibility = View.VISIBLE
                            }

                            (error?.level == 101 && error.code == 404 && error.extra == activity.tvSchedule?.sportradarGameId) -> {
                                activity.releasePlayerResources()
                                activity.layoutHolder?.container?.visibility = View.GONE
                                activity.getPlayerView()?.let { playerView: PlayerView -> playerView.webView }?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
}

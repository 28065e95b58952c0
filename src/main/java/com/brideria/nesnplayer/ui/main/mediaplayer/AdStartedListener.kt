/*
 * Reacts to an ad-start event by scheduling the activity's main video view to start on the main
 * thread 200 ms later, provided the activity is neither destroyed nor finishing. It also calls
 * NESNPlayersManager.unregisterVideoAdPlayerPair at once. When a video view exists, it calls it
 * again inside the delayed coroutine after the start attempt.
 */
package com.brideria.nesnplayer.ui.main.mediaplayer

import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.brideria.nesnplayer.extensions.d

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdStartedListener(private val activity: MediaPlayerActivity,
                                        private val googleIMAComponent: GoogleIMAComponent,
                                        private val imaSdkFactory : ImaSdkFactory
) : EventListener {

    override fun processEvent(event: Event?) {
        activity.d("EventEmitter event listener: AD_STARTED, referenceId: ${activity.referenceId}")

        // Start the video after a short delay
        if (activity.baseVideoView != null) {
            // A fresh scope is created per event and is not tied to the activity's lifecycle. The
            // isDestroyed and isFinishing check below is what keeps start() off a torn-down
            // activity.
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)

                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.baseVideoView.start()
                }

                NESNPlayersManager.unregisterVideoAdPlayerPair()
            }
        }

        // Runs immediately, before the delayed block, whether or not baseVideoView is null.
        NESNPlayersManager.unregisterVideoAdPlayerPair()
    }


}

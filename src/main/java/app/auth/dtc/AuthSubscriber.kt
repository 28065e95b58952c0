package app.auth.dtc

import android.util.Log
import cp.n_2
import np.d_2

class AuthSubscriber(
    val owner: VideoAuth,
    val showUi: Boolean
) : n_2 {
    override fun b(emitter: d_2.a_2) {
        val flowListener = AuthNFlowCallback(emitter)

        // Without UI the emitter is completed later by the registered listener.
        if (!showUi) {
            owner.authNFlowListeners.add(flowListener)
        }

        // Nothing runs if there is no access enabler holder.
        owner.accessEnablerHolder?.runWhenReady(GetAuthenticationAction.instance)

        // With the UI shown, succeed right away unless the emitter is already disposed.
        if (showUi) {
            // Emitting to a disposed emitter is skipped and logged as a failure.
            if (!emitter.c()) {
                emitter.d(true)
            } else {
                Log.e("VideoAuth", "Start AuthN flow fail")
            }
        }
    }
}

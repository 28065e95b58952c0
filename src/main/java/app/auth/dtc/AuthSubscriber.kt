package app.auth.dtc

import android.util.Log
import com.brideria.nesnplayer.auth.VideoAuth
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AuthSubscriber(
    val owner: VideoAuth,
    val showUi: Boolean
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val flowListener = AuthNFlowCallback(emitter)

        // Without UI the emitter is completed later by the registered listener.
        if (!showUi) {
            owner.authNGetListeners.add(flowListener)
        }

        // Nothing runs if there is no access enabler.
        owner.accessEnabler?.getAuthentication()

        // With the UI shown, succeed right away unless the emitter is already disposed.
        if (showUi) {
            // Emitting to a disposed emitter is skipped and logged as a failure.
            if (!emitter.isDisposed) {
                emitter.onNext(true)
            } else {
                Log.e("VideoAuth", "Start AuthN flow fail")
            }
        }
    }
}

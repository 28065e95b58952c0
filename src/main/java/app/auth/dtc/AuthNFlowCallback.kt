/*
 * Each status call emits one value while the emitter is live. After disposal the value is dropped
 * and an error is logged, and this callback never completes the emitter.
 */
package app.auth.dtc

import android.util.Log
import com.brideria.nesnplayer.auth.VideoAuth
import io.reactivex.ObservableEmitter

/**
 * Waits for the next authentication status and hands it to the emitter of a started AuthN flow.
 */
internal class AuthNFlowCallback(val emitter: ObservableEmitter<Boolean>) : VideoAuth.AuthNGetListener {
    override fun status(isAuthenticated: Boolean) {
        if (!emitter.isDisposed) {
            emitter.onNext(isAuthenticated)
        } else {
            Log.e("VideoAuth", "Start AuthN flow fail")
        }
    }
}

/*
 * Decides by the calling thread's looper whether work runs synchronously or is queued.
 */
package com.bitmovin.player.core.internal

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the thread of a handler's looper.
 */
internal object ThreadingUtil {
    /**
     * Runs the work at once when called on the handler's thread, otherwise posts it there.
     */
    @JvmStatic
    fun runOnMainThread(handler: Handler, runnable: Runnable) {
        // On a thread without a looper, myLooper is null, so the work is posted.
        if (Looper.myLooper() == handler.looper) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }
}

/*
 * Stores three untyped slots that its two constructors fill with different types. The first
 * constructor keeps a CancellableTask and a cancel action for onCancel. The second keeps a
 * VideoAuth, a resource id and a caller name for subscribe. Each method casts the slots back to
 * the types the matching constructor stored.
 */
package app.media.bundle

import androidx.fragment.app.m_2
import app.auth.dtc.AuthZStartCallback
import app.auth.dtc.CheckAuthorizationAction
import app.auth.dtc.VideoAuth
import creation.CreateSource
import reactive.SubscribeHandler
import signal.CancelSignal

class CallbackRunnable : CancelSignal.CancelListener, SubscribeHandler {
    @JvmField
    val cancellable: Any?
    @JvmField
    val successAction: Any?
    @JvmField
    val cancelAction: Any?

    constructor(cancellable: CancellableTask, cancelAction: m_2) {
        this.successAction = null
        this.cancellable = cancellable
        this.cancelAction = cancelAction
    }

    constructor(videoauth: VideoAuth, resourceId: String, calledFrom: String) {
        successAction = videoauth
        this.cancelAction = resourceId
        this.cancellable = calledFrom
    }


    override fun onCancel() {
        // A null successAction marks an instance from the first constructor. In that case the task
        // is cancelled before the cancel action runs.
        if (successAction == null) {
            (cancellable as CancellableTask).cancel()
            (cancelAction as Runnable).run()
        } else {
            (successAction as Runnable).run()
        }
    }

    override fun subscribe(emitter: CreateSource.Emitter) {

        val videoauth = successAction as VideoAuth
        val resourceId = cancelAction as String
        val calledFrom = cancellable as String
        val registration = AuthZStartCallback(emitter, videoauth, calledFrom)
        // The listener is registered before the check is queued, so the result can reach the
        // emitter. If accessEnablerHolder is null, no check is started.
        videoauth.authListeners.add(registration)

        videoauth.accessEnablerHolder?.runWhenReady(CheckAuthorizationAction(resourceId))

    }

}

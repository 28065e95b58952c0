/*
 * Keeps one process-wide cast manager: initialize creates it, and getInstance returns it or throws
 * until initialize has run. The manager holds the last context given to updateContext only weakly.
 * It works out every cast state afresh on each read, from the shared CastContext of that context.
 * If the context is gone or the cast framework throws, the state reads as no devices available, so
 * isCastAvailable, isConnected and isConnecting all turn false. showDialog needs that context to
 * be a FragmentActivity that is not finishing.
 */
package com.bitmovin.player.casting

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import java.lang.ref.WeakReference

/**
 * Entry point for casting: it holds the receiver application id and message namespace, knows the
 * cast state of the shared cast context and shows the device dialog on the current activity.
 */
class BitmovinCastManager private constructor(
    val applicationId: String?,
    val messageNamespace: String?,
) {
    /**
     * A weak reference, so holding the manager does not keep a finished activity in memory.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * The activity that the device dialog is shown on.
     */
    fun updateContext(context: Context) {
        contextRef = WeakReference(context)
    }

    private val castState: Int
        get() {
            val context = contextRef?.get() ?: return CastState.NO_DEVICES_AVAILABLE
            // Any exception from the cast framework gives the same no-devices result as a missing
            // context.
            return runCatching { CastContext.getSharedInstance(context).castState }
                .getOrDefault(CastState.NO_DEVICES_AVAILABLE)
        }

    val isCastAvailable: Boolean
        get() = castState != CastState.NO_DEVICES_AVAILABLE

    val isConnected: Boolean
        get() = castState == CastState.CONNECTED

    val isConnecting: Boolean
        get() = castState == CastState.CONNECTING

    /**
     * Shows the device chooser, or the controller of the connected device. Returns false when no
     * activity is known or the cast framework is not available.
     */
    fun showDialog(): Boolean {
        val activity = contextRef?.get() as? FragmentActivity ?: return false
        if ((activity as Activity).isFinishing) return false
        val selector = runCatching { CastContext.getSharedInstance(activity).mergedSelector }.getOrNull()
            ?: return false
        val fragmentManager = activity.supportFragmentManager
        // When connected, the controller dialog shows the current device. Otherwise the chooser
        // lists the routes that match the merged selector.
        if (isConnected) {
            MediaRouteControllerDialogFragment().show(fragmentManager, CONTROLLER_DIALOG_TAG)
        } else {
            MediaRouteChooserDialogFragment().apply { routeSelector = selector }
                .show(fragmentManager, CHOOSER_DIALOG_TAG)
        }
        return true
    }

    companion object {
        private const val CHOOSER_DIALOG_TAG = "MediaRouteChooserDialogFragment"
        private const val CONTROLLER_DIALOG_TAG = "MediaRouteControllerDialogFragment"

        private var instance: BitmovinCastManager? = null

        @JvmStatic
        fun initialize(applicationId: String?, messageNamespace: String?) {
            // Calling initialize again replaces the instance, and the context that the old
            // instance held is dropped with it.
            instance = BitmovinCastManager(applicationId, messageNamespace)
        }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): BitmovinCastManager =
            instance ?: throw IllegalStateException("BitmovinCastManager is not initialized, call initialize first")
    }
}
